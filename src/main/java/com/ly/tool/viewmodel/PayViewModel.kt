/*
 * Drives the pay screen's requests: fetching the products for a feature and creating orders. Each
 * goes through BaseViewModel.launchRequest, using the ServiceApiKotlin service from HttpUtils.
 * Results are posted to LiveData for the screen to observe. Orders created for WeChat Pay go to
 * their own LiveData, so observers of one kind of order never see the other kind.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ly.tool.base.BaseViewModel
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.ProductListDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO

class PayViewModel : BaseViewModel() {
    val productListLiveData = MutableLiveData<List<ProductVO>>()
    val confirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val wxConfirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val alipayResultLiveData = MutableLiveData<Map<String, String?>?>()
    val orderStatusLiveData = MutableLiveData<ApiResponse>()

    /**
     * A successful answer without products posts an empty list.
     */
    fun loadProducts(feature: FeatureEnum) {
        // The block hands the response back to launchRequest and only stores data itself when the
        // request succeeds.
        launchRequest({
            val response = HttpUtils.getService(ServiceApiKotlin::class.java)
                .productList(ProductListDto(feature))
            // success() is called through a safe call, so a null response counts as a failure and
            // nothing is posted.
            if (response?.success() == true) {
                productListLiveData.value = response.data ?: emptyList()
            }
            return@launchRequest response
        })
    }

    fun confirmOrder(dto: ConfirmOrderDto) {
        confirmOrder(dto, confirmOrderLiveData)
    }

    fun wxConfirmOrder(dto: ConfirmOrderDto) {
        confirmOrder(dto, wxConfirmOrderLiveData)
    }

    /**
     * Creates the order; a successful answer with its data goes to target.
     */
    private fun confirmOrder(dto: ConfirmOrderDto, target: MutableLiveData<ConfirmOrderVO>) {
        launchRequest({
            val response = HttpUtils.getService(ServiceApiKotlin::class.java).confirmOrder(dto)
            val vo = response?.data
            // Both the success flag and non-null data are needed, so a successful answer without
            // data posts nothing.
            if (response?.success() == true && vo != null) {
                target.value = vo
            }
            return@launchRequest response
        })
    }
}
