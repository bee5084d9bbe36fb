/*
 * Runs the launch screen. After stored protocol consent, or consent given in a dialog, it
 * initializes the ad config off the main thread. It then shows a splash ad or goes straight on. Ad
 * dismissal, a fourth ad failure, the fallback timer and a return after an ad click all call
 * login(), which acts only while the activity is resumed. login() asks LoginViewModel either to
 * log in with cached credentials or to fetch configs, and either LiveData result triggers jump(),
 * which opens the next screen and finishes.
 */
package com.dravetix.beidou.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ly.tool.base.BaseActivity
import com.ly.tool.dialog.FirstProtocolDialog
import com.ly.tool.ext.startActivity
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import com.ly.tool.viewmodel.LoginViewModel
import com.yingyongduoduo.ad.ADControl
import com.yingyongduoduo.ad.config.AppConfig
import com.yingyongduoduo.ad.interfaces.ADListener
import com.dravetix.beidou.base.BaseApplication
import com.dravetix.beidou.databinding.ActivityWelcomeBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {
    private var disposable: Disposable? = null

    //第一次登陆
    private val isFirstUser = SpUtils.get("IS_FIRST_USER", true) as Boolean

    private var failCount = 0
    private var isClickAd = false
    private val adControl = ADControl()
    /**
     * Marks that login() was requested, so onResume can repeat a request that arrived while the
     * activity was paused.
     */
    private var isToMain = false
    private val SKIP_TEXT = "点击跳过 %d"

    private val viewModel: LoginViewModel by viewModels()

    /**
     * True only between onResume and onPause; login() returns early while it is false.
     */
    private var isLive = false
    private var listener: ADListener = object : ADListener {
        override fun onAdTick(millisUntilFinished: Long) {
            // Rounds to whole seconds, e.g. 4600 ms becomes 4.6 and is shown as 5.
            val time = (millisUntilFinished / 1000f).roundToInt()
            binding.skipView.setText(String.format(SKIP_TEXT, time))
        }

        override fun onAdFailed(error: String) {
            hideProgress()
            failCount = failCount + 1
            // failCount is never reset. Failures 1 to 3 request another splash ad, and failure 4
            // moves on to login().
            if (failCount > 3) {
                login()
            } else {
                adControl.showKp(this@WelcomeActivity, binding.adsRl, null, this)
            }
        }

        override fun onAdPresent() {
            hideProgress()
            // Once the ad is showing, the skip label is hidden and the fallback timer is stopped,
            // so only the ad callbacks can lead to login().
            binding.skipView.visibility = View.GONE
            cancelCountDown()
        }

        override fun onAdDismissed() {
            // After a click the user has left for the ad, so login() is deferred to onResume.
            if (!isClickAd) {
                login()
            }
        }

        override fun onAdClick() {
            Log.i("RSplashActivity", "onAdClick")
            isClickAd = true
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.tvName.text = PublicUtil.getAppName()
        initProtocol()
    }

    private fun initProtocol() {
        val isFirstAgree = SpUtils.get("IS_PROTOCOL_AGREE", false) as Boolean
        if (isFirstAgree) {
            initData()
        } else {
            val dialog = FirstProtocolDialog(this)
            dialog.setListener(object : FirstProtocolDialog.ProtocolClickListener {
                override fun onConsent() {
                    SpUtils.put("IS_PROTOCOL_AGREE", true)
                    initData()
                }

                override fun onReject() {
                    finish()
                }
            })
            dialog.show()
        }
    }

    private fun initData() {
        countDownInMain()
        // showProgress runs on the main thread, and the ad decision waits until AppConfig.init has
        // finished on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            withContext(Dispatchers.IO) {
                initAD()
            }
            if (!isFirstUser && AppConfig.isShowKP()) {
                adControl.showKp(this@WelcomeActivity, binding.adsRl, null, listener)
            } else {
                hideProgress()
                login()
            }
        }
    }

    // Falls back to login if no ad has shown up within 10 seconds
    private fun countDownInMain() {
        // interval keeps emitting, but the first tick disposes the subscription, so this path
        // calls login() at most once.
        disposable = Flowable.interval(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong: Long ->
                cancelCountDown()
                login()
            }
    }

    private fun cancelCountDown() {
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }
    }

    //初始化广告
    fun initAD() {
        AppConfig.init(applicationContext, "beidouhelper")
    }


    private fun login() {
        isToMain = true
        if (!isLive) {
            // Returns with isToMain still set, so onResume calls login() again.
            return
        }
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().userName) && !TextUtils.isEmpty(
                CacheUtils.getUserPassword().password
            )
        ) {
            // Logs in only when both the cached user name and password are non-empty; otherwise it
            // only fetches configs.
            viewModel.login(CacheUtils.getUserPassword().userName, CacheUtils.getUserPassword().password)
        } else {
            viewModel.getConfigs()
        }
    }

    private fun jump() {
        BaseApplication.initSDK(applicationContext)
        if (isFirstUser){
            startActivity<GuidePageActivity>()
        }else {
            startActivity<MainActivity>()
        }
        finish()
    }

    override fun createObserver() {
        useRequest(viewModel)
        // Each observer calls jump() on any emission without inspecting its value, so either a
        // login or a config result leaves the screen.
        viewModel.loginLiveData.observe(this) { jump() }
        viewModel.configsLiveData.observe(this) { jump() }
    }

    override fun onResume() {
        super.onResume()
        isLive = true
        if (isClickAd) {
            login()
        } else if (isToMain) {
            login()
        }
    }

    override fun onPause() {
        super.onPause()
        isLive = false
    }

    override fun onDestroy() {
        adControl.destroyView()
        // Disposes the timer so it cannot call login() after the activity is destroyed.
        cancelCountDown()
        super.onDestroy()
    }
}
