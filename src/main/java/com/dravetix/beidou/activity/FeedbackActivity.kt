/*
 * Collects a phone number and feedback text, checks them, and answers a valid submit with a short
 * progress indicator and a thank-you. A tap on submit checks in order: phone present, content
 * present, phone of exactly 11 characters; the first failure shows a toast and stops.
 */
package com.dravetix.beidou.activity

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import com.ly.tool.ext.toast
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseAdActivity<ActivityFeedbackBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        title = "意见反馈"
        binding.llSubmit.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            if (phone == "") {
                toast("请输入手机号码")
                return@setOnClickListener
            }
            val feedback = binding.etContent.text.toString().trim()
            if (feedback == "") {
                toast("请输你的反馈内容")
                return@setOnClickListener
            }
            // Only the trimmed length is checked, so any 11 characters pass and "138 0000" fails.
            if (phone.length != 11) {
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            showProgress()
            // After 1200 ms the progress is hidden, both fields are cleared and a thank-you toast
            // appears; no other work happens on submit.
            Handler().postDelayed({
                hideProgress()
                binding.etContent.setText("")
                binding.etPhone.setText("")
                toast("已提交，感谢您的支持，我们会做的更好。")
            }, 1200)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The counter shows the current length against 200, so 37 characters give
                // "37/200".
                binding.tvInputNumber.text = "${s.length}/200"
            }
        })
    }

    override fun createObserver() {

    }
}
