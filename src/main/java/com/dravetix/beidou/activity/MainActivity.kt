/*
 * Shows a four-page ViewPager2 whose pages are switched only through four bottom menu items, and
 * recolours those items whenever a page is selected. On launch it saves the first-use time under
 * "USE_TIME", starts the usage-charge check and may show a one-time free-trial toast that reads
 * the same saved time. Pressing back twice within two seconds leaves the app, and onDestroy stops
 * the charge countdown and location tracking.
 */
package com.dravetix.beidou.activity

import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.ext.ensureUse
import com.ly.tool.util.CacheUtils
import com.ly.tool.util.SpUtils
import com.ly.tool.util.ToastUtils
import com.dravetix.beidou.R
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.base.BaseApplication
import com.dravetix.beidou.databinding.ActivityMainBinding
import com.dravetix.beidou.fragment.CompassFragment
import com.dravetix.beidou.fragment.HomeFragment
import com.dravetix.beidou.fragment.LocationUtil
import com.dravetix.beidou.fragment.MapFragment
import com.dravetix.beidou.fragment.SettingFragment
import com.dravetix.beidou.utils.UseTimeChargeUtil

class MainActivity : BaseAdActivity<ActivityMainBinding>() {

    /**
     * Time of the last back press; starting at 0 makes the first press always show the toast,
     * since now minus 0 is far above 2000.
     */
    private var clickTime: Long = 0
    /**
     * Built with the activity, so all four fragments are created at that point, before init runs.
     */
    private val adapterFragmentPager = AdapterFragmentPager(this)

    /**
     * Built on first access, which is the judgeNeedPay call in init; onDestroy later stops its
     * countdown.
     */
    private val useTimeChargeUtil by lazy {
        UseTimeChargeUtil(context)
    }

    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires; any result only re-runs judgeIsPay.
     */
    private val myActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        judgeIsPay()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the first launch stores a time; later launches keep it, so the trial window counts
        // from first use.
        if (SpUtils["USE_TIME", 0L] as Long == 0L) {
            SpUtils.put("USE_TIME", System.currentTimeMillis())
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Clears every tab, then highlights only the chosen one; a position outside 0 to 3
                // leaves all four greyed.
                setAllMenuDefault()

                when(position){
                    AdapterFragmentPager.PAGE_SATELLITE -> {
                        binding.apply {
                            ivMenu1.setImageResource(R.drawable.menu11)
                            tvMenu1.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                    AdapterFragmentPager.PAGE_MAP -> {
                        binding.apply {
                            ivMenu2.setImageResource(R.drawable.menu21)
                            tvMenu2.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                    AdapterFragmentPager.PAGE_COMPASS -> {
                        binding.apply {
                            ivMenu3.setImageResource(R.drawable.menu31)
                            tvMenu3.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                    AdapterFragmentPager.PAGE_SETTING -> {
                        binding.apply {
                            ivMenu4.setImageResource(R.drawable.menu41)
                            tvMenu4.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }
            }
        })
        binding.pager.adapter = adapterFragmentPager
        // With four pages, a limit of 3 keeps every page alive, so switching never recreates a
        // fragment.
        binding.pager.offscreenPageLimit = 3
        // Swiping is off, so only the menu clicks below change the page.
        binding.pager.isUserInputEnabled = false
        binding.llMenu1.setOnClickListener { binding.pager.currentItem = AdapterFragmentPager.PAGE_SATELLITE }
        binding.llMenu2.setOnClickListener { binding.pager.currentItem = AdapterFragmentPager.PAGE_MAP }
        binding.llMenu3.setOnClickListener { binding.pager.currentItem = AdapterFragmentPager.PAGE_COMPASS }
        binding.llMenu4.setOnClickListener { binding.pager.currentItem = AdapterFragmentPager.PAGE_SETTING }
        useTimeChargeUtil.judgeNeedPay()
        freeTimeTip()
    }

    private fun freeTimeTip(){
        try {
            val freeTimeTip : Boolean = SpUtils["FreeTimeTip", false] as Boolean
            if(freeTimeTip){
                return
            }
           // The flag is saved before the feature and config checks, so the tip is tried once even
           // when it returns early or parsing throws.
           SpUtils.put("FreeTimeTip", true)
           if(CacheUtils.isFreeOrCanUse(FeatureEnum.BEIDOU_HELPER)){
               return
           }
            // config format: "<amount>-<SECOND|MINUTE|HOUR>"
            val freeTimes = CacheUtils.getConfig(SysConfigEnum.FREE_TIMES)
            // Worked case: "30-MINUTE" gives 30 × 60 × 1000 = 1,800,000 ms; "SECOND" or any other
            // unit keeps the amount as seconds.
            val ss = freeTimes.split("-")
            var usedTime = ss[0].toLong()
            when(ss[1]){
                "MINUTE" -> usedTime *= 60
                "HOUR" -> {
                    usedTime *= 60
                    usedTime *= 60
                }
            }
            usedTime *= 1000

            val usedStartTime = SpUtils["USE_TIME", 0L] as Long
            val remainingTime = usedStartTime + usedTime - System.currentTimeMillis()
            // Example: a 30-minute window started 10 minutes ago leaves 20 minutes, so the toast
            // shows 1800 seconds; windows under one minute never show it.
            if( (remainingTime / 1000) > 0 && usedTime >= 60 * 1000L){
                ToastUtils.show("现在是免费体验状态，时间为：${usedTime / 1000}" + "秒")
            }
        }catch (e : Exception) {
            e.printStackTrace()
        }
    }

    private fun setAllMenuDefault() {
        binding.apply {
            ivMenu1.setImageResource(R.drawable.menu1)
            tvMenu1.setTextColor(Color.parseColor("#848489"))
            ivMenu2.setImageResource(R.drawable.menu2)
            tvMenu2.setTextColor(Color.parseColor("#848489"))
            ivMenu3.setImageResource(R.drawable.menu3)
            tvMenu3.setTextColor(Color.parseColor("#848489"))
            ivMenu4.setImageResource(R.drawable.menu4)
            tvMenu4.setTextColor(Color.parseColor("#848489"))
        }
    }

    private fun judgeIsPay() {
        this@MainActivity.ensureUse({}, null)
    }

    override fun onBackPressed() {
        // Example: a second press 1500 ms after the first is within 2000 ms and exits; after 2500
        // ms the toast shows again and the timer restarts.
        if (System.currentTimeMillis() - clickTime > 2000) {
            ToastUtils.show("再按一次退出应用")
            clickTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        useTimeChargeUtil.countDownDispose()
        BaseApplication.getInstance().removeActivity()
        LocationUtil.getInstance().onDestroy()
        super.onDestroy()
    }

    override fun createObserver() {
    }

    class AdapterFragmentPager(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        /**
         * Each fragment is created once here and handed back by createFragment, keyed by the page
         * constants.
         */
        private val fragments: SparseArray<Fragment> = SparseArray()

        init {
            fragments.put(PAGE_SATELLITE, HomeFragment())
            fragments.put(PAGE_MAP, MapFragment())
            fragments.put(PAGE_COMPASS, CompassFragment())
            fragments.put(PAGE_SETTING, SettingFragment())
        }

        /**
         * Any position other than 0, 1 or 2 returns the setting fragment.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            PAGE_SATELLITE -> fragments[PAGE_SATELLITE]
            PAGE_MAP -> fragments[PAGE_MAP]
            PAGE_COMPASS -> fragments[PAGE_COMPASS]
            else -> fragments[PAGE_SETTING]
        }

        /**
         * Always 4, the number of fragments put in init.
         */
        override fun getItemCount(): Int = fragments.size()

        companion object {
            const val PAGE_SATELLITE = 0
            const val PAGE_MAP = 1
            const val PAGE_COMPASS = 2
            const val PAGE_SETTING = 3
        }
    }

}
