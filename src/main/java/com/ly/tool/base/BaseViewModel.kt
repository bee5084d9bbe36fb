package com.ly.tool.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val loadStateLiveData = MutableLiveData<LoadState>()

    /**
     * Runs the request on the main dispatcher; runLaunchRequest posts Loading, then Succeed or Fail. A request
     * that throws (no network, bad answer) counts as a failed response with the exception's message.
     */
    fun launchRequest(block: suspend CoroutineScope.() -> Any?, isShowLoading: Boolean = true) {
        viewModelScope.launch {
            runLaunchRequest(this, isShowLoading) { scope ->
                try {
                    scope.block()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ApiResponse.fail<Any>(e.message ?: "请求失败，请重试")
                }
            }
        }
    }
}
