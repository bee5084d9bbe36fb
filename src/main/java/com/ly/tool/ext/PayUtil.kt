/*
 * Decides whether use is allowed: always when the cache marks BEIDOU_HELPER free or usable,
 * otherwise only within a free window counted from the time stored under USE_TIME.
 */
package com.ly.tool.ext

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils

class PayUtil {

    companion object {

        fun ensureUse()
            = try  {
                if (CacheUtils.isFreeOrCanUse(FeatureEnum.BEIDOU_HELPER)) {
                    true
                } else {
                    // FREE_TIMES reads as amount-unit; e.g. 30-MINUTE gives 30*60*1000 = 1800000
                    // ms, and units other than MINUTE or HOUR count as seconds.
                    val split = CacheUtils.getConfig(SysConfigEnum.FREE_TIMES).split("-")
                    var useTime = split[0].toLong()
                    when (split[1]) {
                        "MINUTE" -> useTime *= 60
                        "HOUR" -> {
                            useTime *= 60
                            useTime *= 60
                        }
                    }
                    useTime *= 1000 // 毫秒

                    if (useTime > 0) {
                        //上次使用时间
                        val useTimeLast = SpUtils.get("USE_TIME", 0L) as Long
                        // 剩余时间
                        val useTimeHad = (useTimeLast + useTime - System.currentTimeMillis()) / 1000
                        // Remaining seconds are truncated, so less than one second left already
                        // counts as expired.
                        useTimeHad > 0
                    } else {
                        false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure, such as a missing dash, denies use.
                false
            }

    }
}
