/*
 * Login screen that validates the typed credentials and the agreement checkbox, then passes them
 * to LoginViewModel.login. A successful loginLiveData result posts LoginSucceedEvent on the
 * default EventBus, shows a toast and closes the screen. RegisterActivity is opened through an
 * activity-result launcher, whose callback copies a returned username and password into the
 * inputs.
 */
package com.ly.tool.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setTitle("登录", false, true)
        initProtocol()
        binding.tvLogin.setOnClickListener {
            login()
        }
        binding.tvRegister.setOnClickListener {
            // Launching through myActivityLauncher is what delivers RegisterActivity's RESULT_OK
            // extras to the callback at the bottom of this class.
            myActivityLauncher.launch(Intent(context, RegisterActivity::class.java))
        }
    }

    /**
     * 隐私政策文字
     */
    private fun initProtocol() {
        val spannableString = SpannableStringBuilder()
        // The span offsets depend on this exact text: 《用户协议》 spans indexes 5 to 10 and 《隐私政策》
        // spans 12 to 17. End 11 leaves out 和, and the full length of 18 closes the second link,
        // so rewording means recomputing them.
        spannableString.append("阅读并同意《用户协议》和《隐私政策》")
        val flagSiteSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.USER_AGREEMENT)
            }
        }
        val flagSiteSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, ProtocolActivity.PROTOCOL)
            }
        }
        spannableString.setSpan(flagSiteSpan1, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(flagSiteSpan2, 12, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.text = spannableString
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 12, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the ClickableSpans to their onClick handlers.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.text = spannableString
    }

    private fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        // Both ranges are inclusive and counted in UTF-16 chars. Each check returns after its
        // toast, so only the first failing rule is reported: a two-character username stops here
        // even if the password is also too short.
        if (username.length < 3 || username.length > 11) {
            ToastUtils.show("请输入3-11位的用户名")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtils.show("请输入6-16位的密码")
            return
        }
        if (hasSpecialCharacter(password)) {
            ToastUtils.show("密码只能输入字母和数字")
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel.login(username, password)
    }

    private fun hasSpecialCharacter(str: String): Boolean {
        // find() is true as soon as any one character from the bracketed set appears anywhere. In
        // the Kotlin literal, \$ is a plain dollar sign and \\[ reaches the regex as an escaped
        // bracket.
        return Pattern.compile("[`~!@#\$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]").matcher(str).find()
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.loginLiveData.observe(this) {
            // A null result or one whose success() is false is ignored, so the screen stays open.
            if (it?.success() == true) {
                // 发送登录成功消息
                EventBus.getDefault().post(LoginSucceedEvent())
                ToastUtils.show("登录成功！")
                finish()
            }
        }
    }

    /**
     * It is registered as a property initializer, so it runs during construction, before the
     * activity is started, as the result API requires.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // These keys must match the extras RegisterActivity puts into its result intent; a
            // missing extra leaves that field as it was.
            result.data?.getStringExtra("username")?.let {
                binding.etUsername.setText(it)
            }
            result.data?.getStringExtra("password")?.let {
                binding.etPassword.setText(it)
            }
        }
    }

}
