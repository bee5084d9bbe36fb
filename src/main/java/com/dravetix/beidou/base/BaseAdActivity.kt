/*
 * Base for view-binding activities: onCreate builds an ADControl and, when showAd returns true,
 * hands it the adLayout container, while onDestroy releases the ad view before the superclass
 * teardown.
 */
package com.dravetix.beidou.base

import android.os.Bundle
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ly.tool.base.BaseActivity
import com.yingyongduoduo.ad.ADControl
import com.dravetix.beidou.R

abstract class BaseAdActivity<VB: ViewBinding>: BaseActivity<VB>() {
    lateinit var adControl: ADControl
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adControl = ADControl()
        if (showAd()){
            initAd()
        }
    }

    protected open fun showAd(): Boolean{
        return true
    }

    private fun initAd() {
        // Layouts without an adLayout view yield null here, so no ad is shown.
        findViewById<LinearLayout>(R.id.adLayout)?.let {
            adControl.showAd(it, this)
        }
    }

    override fun onDestroy() {
        adControl.destroyView()
        super.onDestroy()
    }
}
