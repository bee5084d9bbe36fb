/*
 * Shows a full-screen, three-page swipeable introduction, and from any page a tap on its ivJump
 * view ends the introduction. The pages are inflated once into the views list, and the anonymous
 * PagerAdapter attaches and detaches those same instances by position instead of creating new
 * ones. Leaving calls jump, which stores false under "IS_FIRST_USER" through SpUtils, opens
 * MainActivity and finishes this activity.
 */
package com.dravetix.beidou.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.ly.tool.util.SpUtils
import com.dravetix.beidou.R
import com.dravetix.beidou.databinding.ActivityGuidePageBinding

class GuidePageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuidePageBinding

    private var context: Context? = null

    /**
     * Holds the pages in display order, so a pager position indexes it directly.
     */
    private val views = mutableListOf<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        //remove title bar 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //remove notification bar 隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The no-title feature and fullscreen flag are set first, because a window feature must be
        // requested before content is added by setContentView.
        super.onCreate(savedInstanceState)

        binding = ActivityGuidePageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this

        showGuidePage()
    }

    private fun showGuidePage() {
        // Inflated with no parent, so the ViewPager can add each page itself in instantiateItem.
        val view1 = layoutInflater.inflate(R.layout.guide_page1, null, false)
        val view2 = layoutInflater.inflate(R.layout.guide_page2, null, false)
        val view3 = layoutInflater.inflate(R.layout.guide_page3, null, false)
        views.add(view1)
        views.add(view2)
        views.add(view3)

        view1.findViewById<View>(R.id.ivJump).setOnClickListener { jump() }
        view2.findViewById<View>(R.id.ivJump).setOnClickListener { jump() }
        view3.findViewById<View>(R.id.ivJump).setOnClickListener { jump() }

        binding.mViewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return views.size
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough.
                return view === obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(views[position])
                return views[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Only detaches the view, so the same instance can be added again when the page
                // returns.
                container.removeView(views[position])
            }
        }
    }

    private fun jump() {
        SpUtils.put("IS_FIRST_USER", false)
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the guide from the back stack, so Back from MainActivity does not show
        // it again.
        finish()
    }

}
