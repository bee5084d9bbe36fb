/*
 * Checks that the guide has three pages and that the jump button on the last page opens the main
 * screen and finishes the guide.
 */
package com.dravetix.beidou.activity

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuidePageActivityTest {

    @Test
    fun threePagesAndTheLastPageJumpOpensMain() {
        val controller = Robolectric.buildActivity(GuidePageActivity::class.java).setup()
        val guide = controller.get()
        val pager = guide.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(3, pager.adapter!!.count)

        pager.currentItem = 2
        TestSupport.idle()
        // The pager also keeps neighbouring pages as children, so the last page is the single
        // child holding ivGuide3, not the child at index 2.
        val lastPage = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.findViewById<View>(R.id.ivGuide3) != null }
        lastPage.findViewById<View>(R.id.ivJump).performClick()

        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
        controller.pause().stop().destroy()
    }
}
