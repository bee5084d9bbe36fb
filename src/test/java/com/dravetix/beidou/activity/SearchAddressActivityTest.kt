/*
 * Drives the address search. A blank keyword toasts, and a keyword with no match shows the empty
 * view in place of the list. Matches are listed with title and address, and tapping a row opens
 * the details screen with that row's PoiInfo. With a stored city, that city's places sort ahead of
 * the others.
 */
package com.dravetix.beidou.activity

import android.view.View
import android.widget.TextView
import com.baidu.mapapi.search.core.PoiInfo
import com.dravetix.beidou.R
import com.dravetix.beidou.TestSupport
import com.ly.tool.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchAddressActivityTest {

    private var controller: ActivityController<SearchAddressActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun search(keyword: String): SearchAddressActivity {
        val activity = controller!!.get()
        activity.binding.etAddress.setText(keyword)
        activity.binding.ivSearchAddress.performClick()
        // Draining the main looper lets work the search posted there finish before the asserts.
        TestSupport.idle()
        return activity
    }

    private fun shownTitles(activity: SearchAddressActivity): List<String> {
        val list = activity.binding.mRecyclerView
        // Every row must be laid out: findViewHolderForAdapterPosition gives null for any row that
        // is not, and the !! then throws.
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
    }

    @Test
    fun searchShowsMatchesOrTheEmptyViewAndATapOpensTheDetails() {
        controller = Robolectric.buildActivity(SearchAddressActivity::class.java).setup()
        // Two spaces count as blank.
        var activity = search("  ")
        assertEquals("请输入要搜索的地址", ShadowToast.getTextOfLatestToast())

        activity = search("xyz")
        assertEquals(View.VISIBLE, activity.binding.empty.visibility)
        assertEquals(View.GONE, activity.binding.mRecyclerView.visibility)

        activity = search("南站")
        assertEquals(View.GONE, activity.binding.empty.visibility)
        assertEquals(View.VISIBLE, activity.binding.mRecyclerView.visibility)
        // Without a stored city, the Beijing match comes first.
        assertEquals(listOf("北京南站", "广州南站"), shownTitles(activity))
        val second = activity.binding.mRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("广州市番禺区南站北路", second.findViewById<TextView>(R.id.tvSub).text.toString())

        second.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddressDetailsActivity::class.java.name, started.component!!.className)
        // The row's PoiInfo travels under "poi", the key the details screen reads.
        assertEquals("广州南站", started.getParcelableExtra<PoiInfo>("poi")!!.name)
    }

    @Test
    fun searchPutsPlacesOfTheStoredCityFirst() {
        // The city is stored before the screen is built, so it applies to the first search.
        SpUtils.put("city", "广州市")
        controller = Robolectric.buildActivity(SearchAddressActivity::class.java).setup()
        assertEquals(listOf("广州南站", "北京南站"), shownTitles(search("南站")))
    }
}
