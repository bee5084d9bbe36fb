/*
 * Robolectric tests of PayUtil.ensureUse. canUse writes a FREE_TIMES window and a FREE flag into
 * CacheUtils configs, stores in SpUtils a USE_TIME the given number of seconds in the past, then
 * asks whether use is allowed.
 */
package com.ly.tool.ext

import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayUtilTest {

    private fun canUse(freeTimes: String, startedSecondsAgo: Long, free: String = "false"): Boolean {
        CacheUtils.setConfigs(mapOf("FREE_TIMES" to freeTimes, "FREE" to free))
        SpUtils.put("USE_TIME", System.currentTimeMillis() - startedSecondsAgo * 1000)
        return PayUtil.ensureUse()
    }

    @Test
    fun trialWindowCountsMinutesHoursAndOtherUnitsAsSeconds() {
        // Each pair sits either side of its window: 30-MINUTE allows a start 1740 s ago and denies
        // one 1860 s ago, and 90-SECOND allows 80 s and denies 100 s.
        val cases = listOf(
            Triple("30-MINUTE", 29 * 60L, true), Triple("30-MINUTE", 31 * 60L, false),
            Triple("2-HOUR", 119 * 60L, true), Triple("2-HOUR", 121 * 60L, false),
            Triple("90-SECOND", 80L, true), Triple("90-SECOND", 100L, false)
        )
        for ((freeTimes, ago, expected) in cases) {
            assertEquals("$freeTimes started ${ago}s ago", expected, canUse(freeTimes, ago))
        }
    }

    @Test
    fun malformedOrZeroWindowDeniesUseUnlessTheAppIsFree() {
        // Each malformed or zero window denies use that started this very instant.
        for (freeTimes in listOf("30MINUTE", "x-MINUTE", "", "0-MINUTE")) {
            assertEquals(freeTimes, false, canUse(freeTimes, 0))
        }
        // FREE set to true allows use even after the window has run out.
        assertEquals(true, canUse("30-MINUTE", 31 * 60L, free = "true"))
    }
}
