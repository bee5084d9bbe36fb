/*
 * Settings screen that sends taps to the explanation, feedback, protocol, share, about and payment
 * screens, and shows login and membership state read from CacheUtils. initLoginData is the one
 * place that redraws the user header, the logout and delete buttons, the member badge and the pay
 * banner. It runs at start, after logout, after account deletion, and when login or payment
 * success events arrive. Deleting the account goes through a confirm dialog, then a password
 * dialog, then LoginViewModel, and the answer comes back through deleteUserBySelfLiveData. Both
 * the logout and deletion paths clear the cache, redraw, show a toast and post ExitLoginEventBus.
 */
package com.dravetix.beidou.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ly.tool.activity.LoginActivity
import com.ly.tool.activity.PayActivity
import com.ly.tool.activity.ProtocolActivity
import com.ly.tool.base.BaseFragment
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.dialog.DialogInputPassword
import com.ly.tool.ext.startActivity
import com.ly.tool.ext.toast
import com.ly.tool.net.eventbus.PaySucceedEventBus
import com.ly.tool.util.CacheUtils
import com.ly.tool.viewmodel.LoginViewModel
import com.dravetix.beidou.R
import com.dravetix.beidou.activity.AboutActivity
import com.dravetix.beidou.activity.ExplainActivity
import com.dravetix.beidou.activity.FeedbackActivity
import com.dravetix.beidou.activity.ShareActivity
import com.dravetix.beidou.databinding.FragmentSettingBinding
import com.dravetix.beidou.dialog.TipDialog
import com.dravetix.beidou.eventbus.ExitLoginEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置
 */
class SettingFragment : BaseFragment<FragmentSettingBinding>() {
    /**
     * Scoped to this fragment; the delete dialog calls it and createObserver watches its result.
     */
    val viewModel: LoginViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        initView()
        // Fills the views from cached state at startup; later refreshes come from events and the
        // logout paths.
        initLoginData()
    }

    private fun initView() {
        binding.llCalibrationInstructions.setOnClickListener { requireContext().startActivity<ExplainActivity>() }
        binding.tvFeedback.setOnClickListener { requireContext().startActivity<FeedbackActivity>() }
        binding.tvAgreement.setOnClickListener { ProtocolActivity.startIntent(requireContext(), ProtocolActivity.USER_AGREEMENT) }
        binding.tvPrivacyAgreement.setOnClickListener { ProtocolActivity.startIntent(requireContext(), ProtocolActivity.PROTOCOL) }
        binding.tvSdkShareAgreement.setOnClickListener { ProtocolActivity.startIntent(requireContext(), ProtocolActivity.SDK_SHARE_AGREEMENT) }
        binding.tvInfoAgreement.setOnClickListener { ProtocolActivity.startIntent(requireContext(), ProtocolActivity.INFO_AGREEMENT) }
        binding.tvShare.setOnClickListener { requireContext().startActivity<ShareActivity>() }
        binding.tvAbout.setOnClickListener { requireContext().startActivity<AboutActivity>() }
        binding.ivPayVip.setOnClickListener { requireContext().startActivity<PayActivity>() }

        // These taps open login only when logged out; once logged in they do nothing.
        binding.tvUsername.setOnClickListener { if (!CacheUtils.isLogin()) requireContext().startActivity<LoginActivity>() }
        binding.llMember.setOnClickListener { if (!CacheUtils.isLogin()) requireContext().startActivity<LoginActivity>() }

        binding.tvDeleteAccount.setOnClickListener {
            TipDialog(requireContext(), "是否确定注销该账号？", "注销账号后将会清除该账号所有数据！")
                .setListener(object : TipDialog.OnSelectorCallback {
                    override fun onSelected() {
                        // Opens only after the user confirms the first dialog; the second callback
                        // argument is ignored, and the server result is handled in createObserver
                        // rather than here.
                        DialogInputPassword(requireContext()).setListener { password, _ ->
                            viewModel.deleteUserBySelf(password)
                        }.show()
                    }
                }).show()
        }
        binding.tvExit.setOnClickListener {
            TipDialog(requireContext(), "是否退出该账号？", "")
                .setListener(object : TipDialog.OnSelectorCallback {
                    override fun onSelected() {
                        // The cache is cleared before initLoginData so the redraw reads the
                        // logged-out state; the event then lets other subscribers react.
                        CacheUtils.exitLogin()
                        initLoginData()
                        requireContext().toast("退出成功")
                        EventBus.getDefault().post(ExitLoginEventBus())
                    }
                }).show()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * MAIN thread mode keeps the view updates on the UI thread whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSucceed(loginSucceedEvent: LoginSucceedEvent) {
        initLoginData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySucceed(paySucceedEventBus: PaySucceedEventBus) {
        initLoginData()
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        useRequest(viewModel)

        viewModel.run {
            deleteUserBySelfLiveData.observe(this@SettingFragment) {
                // Null or failed results are ignored here, so the user stays logged in and no
                // message is shown.
                if (it?.success() == true) {
                    CacheUtils.exitLogin()
                    initLoginData()
                    requireContext().toast("注销成功")
                    EventBus.getDefault().post(ExitLoginEventBus())
                }
            }
        }
    }

    private fun initLoginData() {
        val isLogin = CacheUtils.isLogin()
        // Checked separately from login, so the VIP background can show even when the user is
        // logged out.
        val isVip = CacheUtils.canUse(FeatureEnum.BEIDOU_HELPER)
        binding.tvUsername.text =
            if (isLogin) CacheUtils.getUserName() else "您还未登录..."
        binding.tvDeleteAccount.isVisible = isLogin
        binding.tvExit.isVisible = isLogin
        binding.llMember.setBackgroundResource(
            if (isVip) R.drawable.login_status_vip_background else R.drawable.login_status_background
        )
        binding.tvMember.text =
            if (isLogin) (if (isVip) "会员用户" else "普通用户") else "点击登录"
        // The pay banner is hidden when the app is free or the feature is usable; with both false
        // it shows, and ivPayVip opens PayActivity.
        binding.payLayout.isGone = CacheUtils.isFree() || isVip
    }
}
