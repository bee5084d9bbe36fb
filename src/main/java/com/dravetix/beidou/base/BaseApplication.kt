/*
 * Application entry point that stores itself as the process-wide instance, runs each module
 * initialiser in moduleInitList, and registers LocationUtil's activity lifecycle callbacks for
 * every activity. Umeng analytics and Baidu Map setup lives in initSDK, which onCreate does not
 * call, so another caller must invoke it after startup. The Baidu key is read from CacheUtils
 * config.
 */
package com.dravetix.beidou.base

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.baidu.location.LocationClient
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.ly.tool.base.ToolModuleInit
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.dravetix.beidou.fragment.LocationUtil

class BaseApplication : Application() {
    private val moduleInitList = arrayListOf(ToolModuleInit())

    companion object {
        private lateinit var app: BaseApplication
        // app is set only in onCreate, so calling this earlier throws because the lateinit
        // property is still unassigned.
        fun getInstance(): BaseApplication {
            return app
        }

        fun initSDK(context: Context) {
            initUmeng(context)
            initBaiduMap(context)
        }

        private fun initBaiduMap(context: Context) {
            // With an empty cached key, setApiKey is skipped and the SDK still initializes after
            // privacy consent is set.
            try {
                val baiduMapKey = getBaiduMapKey()
                if (!TextUtils.isEmpty(baiduMapKey)) {
                    SDKInitializer.setApiKey(baiduMapKey)
                }
                LocationClient.setAgreePrivacy(true)
                SDKInitializer.setAgreePrivacy(context, true)
                SDKInitializer.initialize(context)
            } catch (e: Exception) {
                e.printStackTrace()
                SDKInitializer.initialize(context)
            }
            SDKInitializer.setCoordType(CoordType.BD09LL)
        }

        private fun getGaodeMapKey(): String {
            return CacheUtils.getConfig("mapvr_gaode_key", "")
        }

        private fun getBaiduMapKey(): String? {
            return CacheUtils.getConfig("mapvr_baidu_key", "")
        }

        private fun initUmeng(context: Context) {
            var channel = PublicUtil.metadata("UMENG_CHANNEL")
            // The metadata channel value "360" is passed to Umeng as "c360".
            if ("360" == channel) {
                channel = "c360"
            }
            UMConfigure.enableIccidCollection(false)
            UMConfigure.enableImeiCollection(false)
            UMConfigure.enableImsiCollection(false)

            UMConfigure.init(
                context,
                PublicUtil.metadata("UMENG_APPKEY"),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false)
        }

    }

    override fun onCreate() {
        super.onCreate()
        app = this
        for (moduleInit in moduleInitList) {
            moduleInit.onCreate(this, this)
        }

        allActivityLifeCycle()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files are
        // loadable by the time onCreate runs.
        MultiDex.install(this)
    }

    private fun allActivityLifeCycle() {
        // removeActivity unregisters the callbacks object taken from the same getInstance call, so
        // the pair stays matched.
        registerActivityLifecycleCallbacks(LocationUtil.getInstance().activityLifecycleCallbacks)
    }

    fun removeActivity() {
        unregisterActivityLifecycleCallbacks(LocationUtil.getInstance().activityLifecycleCallbacks)
    }
}
