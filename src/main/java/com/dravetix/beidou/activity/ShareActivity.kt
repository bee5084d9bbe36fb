/*
 * Shows a QR code for the app's download link and lets the user share it. initData reads the link
 * from login config and builds the bitmap off the main thread while progress shows, then displays
 * it. The share button sends the bitmap as an image if it exists, or else the link as text.
 */
package com.dravetix.beidou.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.ShareFileUtils
import com.ly.tool.util.ZxingUtils
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivityShareBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivity : BaseAdActivity<ActivityShareBinding>() {

    /**
     * Falls back to the app name when the configured link is null or blank, so the name is encoded
     * instead.
     */
    private var url: String? = ""
    private var qrCodeBitmap: Bitmap? = null

    override fun init(savedInstanceState: Bundle?) {
        setTitle("分享应用")
        initView()
        initData()
    }

    private fun initData() {
        url = CacheUtils.getLoginData().getConfig("app_download_url","")
        if (url == null || url!!.trim() == "") {
            url = PublicUtil.getAppName()
        }
        // Progress starts on main, the bitmap is built on the IO dispatcher, and the view is set
        // on main once withContext returns.
        lifecycleScope.launch(Dispatchers.Main) {
            showProgress()
            withContext(Dispatchers.IO) {
                generateQrCode()
            }
            hideProgress()
            qrCodeBitmap?.let {
                binding.ivQrCode.setImageBitmap(it)
            }
        }
    }

    /**
     * Any failure is only logged and leaves qrCodeBitmap null, so no image is shown and sharing
     * uses text.
     */
    fun generateQrCode() {
        try {
            /**
             * 参数说明
             * 1.需要展示在二维码中的内容
             * 2.二维码图片宽度，单位是像素
             * 3.二维码图片高度，单位是像素
             * 4.二维码中内容的编码
             * 5.二维码的容错率：L(7%)、M(15%)、Q(25%) H(30%)
             * 6.二维码图片的白色边框大小，取值范围为 0~4
             * 7.二维码的颜色
             * 8.二维码图片的背景颜色
             * */
            qrCodeBitmap = ZxingUtils.createQRCodeBitmap(
                url,
                400,
                400,
                "UTF-8",
                "H",
                "1",
                Color.BLACK,
                Color.WHITE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        binding.tvShare.setOnClickListener {
            // A tap before the bitmap is ready also takes the text branch.
            if (qrCodeBitmap != null) {
                ShareFileUtils.shareImg(context,"分享应用${PublicUtil.getAppName()}",qrCodeBitmap)
            }else{
                ShareFileUtils.shareText(context,"分享应用${PublicUtil.getAppName()}",url)
            }
        }
    }

    override fun createObserver() {

    }
}
