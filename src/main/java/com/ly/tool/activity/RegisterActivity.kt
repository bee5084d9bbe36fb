/*
 * Registration screen that LoginActivity starts for a result. It applies the same username and
 * password length rules, adds a stricter character check and a confirmation match, then calls
 * LoginViewModel.register. When registerLiveData reports true, it returns the entered username and
 * password with RESULT_OK so LoginActivity can prefill its fields. The login link simply finishes.
 */
package com.ly.tool.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.util.ToastUtils
import com.ly.tool.viewmodel.LoginViewModel
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    /**
     * This is the same view-model class LoginActivity uses, but viewModels() gives this activity
     * its own instance.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun init(savedInstanceState: Bundle?) {
        setTitle("注册", false, true)
        initProtocol()
        binding.tvRegister.setOnClickListener {
            register()
        }
        binding.tvLogin.setOnClickListener {
            // Finishing without setResult returns RESULT_CANCELED, so LoginActivity's callback
            // leaves its fields unchanged.
            finish()
        }
    }

    /**
     * 隐私政策文字
     */
    private fun initProtocol() {
        val spannableString = SpannableStringBuilder()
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
        // The offsets match the fixed text: 5 to 11 covers 《用户协议》, and 12 to length covers 《隐私政策》.
        spannableString.setSpan(flagSiteSpan1, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(flagSiteSpan2, 12, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.cbProtocol.text = spannableString
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#1973FF")), 12, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps would never reach the two spans' onClick handlers.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.text = spannableString
    }

    /**
     * The checks run in a fixed order and each stops at the first failure. For example, password
     * "abc123" with confirmation "abc124" passes length and characters but stops at the match
     * check.
     */
    private fun register() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val confirm = binding.etConfirmPassword.text.toString()
        // The length rules match LoginActivity.login, and letters and digits alone pass its
        // character check too, so a password accepted here is never refused at login.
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
        // This is an exact, case-sensitive comparison.
        if (password != confirm) {
            ToastUtils.show("两次输入的密码不一致")
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtils.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel.register(username, password)
    }

    private fun hasSpecialCharacter(str: String): Boolean {
        // Any character that is not an ASCII letter or digit matches. "abc_123" is rejected
        // because of '_', and "abc123" passes.
        return Pattern.compile("[^A-Za-z0-9]").matcher(str).find()
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.registerLiveData.observe(this) {
            // Both null and false are skipped, so the form stays open for another attempt.
            if (it != true) return@observe
            ToastUtils.show("注册成功！")
            // 返回用户名密码
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            // The intent that started this activity is reused as the result data. The "username"
            // and "password" keys must match what LoginActivity's launcher callback reads.
            val intent = intent
            intent.putExtra("username", username)
            intent.putExtra("password", password)
            // setResult must precede finish for the result to reach LoginActivity.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

}
