/*
 * Lets the user search for places by keyword and open a details screen for a tapped result.
 * Tapping the search icon checks the text, shows progress and starts a city search with the Baidu
 * PoiSearch. onGetPoiResult hides the keyboard and progress, copies the places into resultData and
 * the adapter, then shows either the list or the empty view. Item clicks index into resultData, so
 * it must hold the same list the adapter shows.
 */
package com.dravetix.beidou.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ly.tool.ext.toast
import com.ly.tool.util.AppPhoneUtil
import com.ly.tool.util.SpUtils
import com.dravetix.beidou.R
import com.dravetix.beidou.base.BaseAdActivity
import com.dravetix.beidou.databinding.ActivitySearchAddressBinding

class SearchAddressActivity : BaseAdActivity<ActivitySearchAddressBinding>(), OnGetPoiSearchResultListener {

    /**
     * Replaced on each non-empty result rather than changed in place.
     */
    private var resultData: MutableList<PoiInfo> = ArrayList()

    /**
     * The latest search; the next search and onDestroy destroy it.
     */
    private var poiSearch: PoiSearch? = null

    private val searchResultAdapter = RecyclerAdapter(R.layout.item_search_address_result, ArrayList())

    /**
     * Binds each place's name and address into the row's two text views.
     */
    class RecyclerAdapter(layoutResId: Int, data: ArrayList<PoiInfo>) :
        BaseQuickAdapter<PoiInfo, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: PoiInfo) {
            holder.setText(R.id.tvTitle, item.name)
            holder.setText(R.id.tvSub, item.address)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.ivSearchAddress.setOnClickListener {
            val searchKey = binding.etAddress.text.toString()
            // Text made only of spaces is rejected, but the untrimmed text is what gets searched.
            if (searchKey.trim() == "") {
                toast("请输入要搜索的地址")
                return@setOnClickListener
            }

            // Progress is hidden only in onGetPoiResult.
            showProgress()
            doSearchQuery(searchKey)
        }

        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = searchResultAdapter
        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            AddressDetailsActivity.startActivity(context, resultData[position])
        }
    }

    override fun createObserver() {

    }

    /**
     * 开始搜索
     */
    private fun doSearchQuery(searchKey:String) {
        // Each search destroys the previous PoiSearch and creates a new one whose results are
        // delivered to this activity's callbacks.
        poiSearch?.destroy()
        val mPoiSearch = PoiSearch.newInstance()
        poiSearch = mPoiSearch
        mPoiSearch.setOnGetPoiSearchResultListener(this)
        // Uses the stored city, read as a String with an empty default, or a fixed default string
        // when none is stored.
        val searchCity =
            (SpUtils["city", ""] as String).let { sCity ->
                if (TextUtils.isEmpty(sCity)) {
                    "全国"
                } else {
                    sCity
                }
            }
        // Only page 0, with up to 50 places, is requested; later pages are never fetched.
        mPoiSearch.searchInCity(
            PoiCitySearchOption()
                .city(searchCity)
                .keyword(searchKey)
                .pageNum(0)
                .pageCapacity(50).cityLimit(false)
        )
    }

    override fun onGetPoiResult(poiResult: PoiResult) {
        AppPhoneUtil.hideKeyboard(this)
        hideProgress()
        val results = poiResult.allPoi
        // A null or empty list shows the empty view but leaves the previous results, hidden, in
        // resultData and the adapter.
        if (results == null || results.isEmpty()) {
            dataShowAndTip(false)
            return
        }
        updateListview(results)

        //显示数据内容
        dataShowAndTip(true)
    }

    /**
     * 显示数据
     */
    private fun dataShowAndTip(isShowData: Boolean) {
        // Passing true shows the list and the hint and hides the empty view; false does the
        // reverse.
        binding.mRecyclerView.visibility = if (isShowData) View.VISIBLE else View.GONE
        binding.tvHint.visibility = if (isShowData) View.VISIBLE else View.GONE
        binding.empty.visibility = if (isShowData) View.GONE else View.VISIBLE
    }

    private fun updateListview(lst: List<PoiInfo>) {
        // The adapter gets this same copy, so resultData[position] in the click listener is the
        // tapped row.
        resultData = ArrayList(lst)
        searchResultAdapter.setNewInstance(resultData)
    }

    override fun onDestroy() {
        // Releases the search from doSearchQuery, if one was created.
        poiSearch?.destroy()
        super.onDestroy()
    }

    /**
     * Detail and indoor results are never requested here, so these callbacks do nothing.
     */
    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
    }

    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
    }

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
    }

}
