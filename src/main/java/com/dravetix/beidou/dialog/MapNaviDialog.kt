/*
 * Offers a choice of three external map apps and hands an optional destination to whichever one
 * the user taps, through OpenOtherMapHelp. Callers build it, optionally chain setLatLng, then show
 * it; every constructor runs init at once, so views and listeners exist before setLatLng or show
 * are called. On a tap, onClick checks that the chosen app is installed, then opens it with or
 * without a destination depending on whether latLng is set, or shows a toast, and finally closes
 * the dialog.
 */
package com.dravetix.beidou.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.dravetix.beidou.R
import com.dravetix.beidou.utils.OpenOtherMapHelp

class MapNaviDialog : Dialog, View.OnClickListener {

    private var tvTencent: TextView? = null
    private var tvAmap: TextView? = null
    private var tvBaidu: TextView? = null

    /**
     * Destination to navigate to; null means the chosen app is opened without a destination.
     */
    private var latLng: LatLng? = null

    /**
     * Returns this so it can be chained between construction and show; it can also be called later
     * because onClick reads the field at tap time.
     */
    fun setLatLng(latLng: LatLng?): MapNaviDialog {
        this.latLng = latLng
        return this
    }

    /**
     * Uses the dialog_translation style; the other constructors let callers choose the theme or
     * cancel behaviour but still run init.
     */
    constructor(context: Context) : super(context, R.style.dialog_translation){
        init()
    }

    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
        init()
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        init()
    }

    /**
     * Runs inside the constructors, so the layout must already provide tvTencent, tvAmap, tvBaidu
     * and ivClose; the non-null assertions throw if any of the first three is absent. Tapping
     * outside cancels the dialog without going through onClick.
     */
    private fun init() {
        setContentView(R.layout.dialog_navi)
        setCanceledOnTouchOutside(true)
        val window = window
        val params = window?.attributes
        if (params != null) {
            // Full width, with the height fitted to the layout.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        tvTencent = findViewById(R.id.tvTencent)
        tvAmap = findViewById(R.id.tvAmap)
        tvBaidu = findViewById(R.id.tvBaidu)
        tvTencent!!.setOnClickListener(this)
        tvAmap!!.setOnClickListener(this)
        tvBaidu!!.setOnClickListener(this)
        // The close icon shares onClick; its id falls into the empty else branch, so it only
        // reaches the trailing dismiss.
        findViewById<View>(R.id.ivClose).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The Tencent path passes latLng as stored, with no coordinate conversion, unlike the
            // other two apps.
            R.id.tvTencent -> if (OpenOtherMapHelp.isTencentAvilible(context)) {
                if (latLng != null) {
                    // 跳转到腾讯地图
                    OpenOtherMapHelp.openTencentMap(context, latLng!!, "")
                } else {
                    // 跳转到腾讯地图
                    OpenOtherMapHelp.openTencentMapNotDestination(context)
                }
            } else {
                Toast.makeText(context,"未安装腾讯地图", Toast.LENGTH_SHORT).show()
            }
            R.id.tvAmap -> if (OpenOtherMapHelp.isAmapAvilible(context)) {
                if (latLng != null) {
                    // 以BD09LL为源坐标类型进行转换
                    val converter = CoordinateConverter()
                    converter.from(CoordinateConverter.CoordType.BD09LL)
                    converter.coord(LatLng(latLng!!.latitude, latLng!!.longitude))
                    val desLatLng = converter.convert()

                    // 跳转到高德地图
                    OpenOtherMapHelp.openAmapMap(context, desLatLng)
                } else {
                    // 跳转到高德地图
                    OpenOtherMapHelp.openAmapMapNotDestination(context)
                }
            } else {
                Toast.makeText(context,"未安装高德地图", Toast.LENGTH_SHORT).show()
            }
            R.id.tvBaidu -> if (OpenOtherMapHelp.isBaiduAvilible(context)) {
                if (latLng != null) {
                    // 以BD09LL为源坐标类型进行转换
                    val converter = CoordinateConverter()
                    converter.from(CoordinateConverter.CoordType.BD09LL)
                    converter.coord(LatLng(latLng!!.latitude, latLng!!.longitude))
                    val desLatLng = converter.convert()

                    // 跳转到百度地图
                    OpenOtherMapHelp.openBaiduMap(context, desLatLng)
                } else {
                    // 跳转到百度地图
                    OpenOtherMapHelp.openBaiduMapNotDestination(context)
                }
            } else {
                Toast.makeText(context,"未安装百度地图", Toast.LENGTH_SHORT).show()
            }
            else -> {
            }
        }
        // Reached after every branch, including the not-installed toast and the close icon, so a
        // single tap always closes the dialog.
        dismiss()
    }
}
