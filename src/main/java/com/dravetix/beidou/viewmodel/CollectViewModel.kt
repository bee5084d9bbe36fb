/*
 * Runs getAllCollect through launch, setting collectResult to 1 or posting a failed load state.
 */
package com.dravetix.beidou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.base.BaseViewModel
import com.ly.tool.ext.launch
import com.ly.tool.net.common.LoadState

class CollectViewModel : BaseViewModel() {
    var collectResult = MutableLiveData<Int?>()

    fun getAllCollect() {
        launch({
            collectResult.value = 1
        }) {
            // The message reads: failed to load the vocabulary book, please retry.
            loadStateLiveData.value = LoadState.Fail("获取生词本失败，请重试")
        }
    }
}
