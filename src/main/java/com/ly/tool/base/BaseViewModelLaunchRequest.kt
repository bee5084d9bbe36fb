/*
 * Runs a suspend request on behalf of a BaseViewModel and mirrors its outcome in
 * loadStateLiveData: Loading first when requested, then Succeed or Fail.
 */
package com.ly.tool.base

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.LoadState
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseViewModel.runLaunchRequest(
    scope: CoroutineScope, isShowLoading: Boolean, request: suspend (CoroutineScope) -> Any?
) {
    if (isShowLoading) loadStateLiveData.value = LoadState.Loading()

    val baseResponse = request(scope)
    // Only ApiResponse and DataResponse can report success; any other result, including null,
    // counts as a failure.
    val success = when (baseResponse) {
        is ApiResponse -> baseResponse.success()
        is DataResponse<*> -> baseResponse.success()
        else -> false
    }
    val message: String
    val code: Int
    when (baseResponse) {
        is ApiResponse -> {
            message = baseResponse.message
            code = baseResponse.code
        }
        is DataResponse<*> -> {
            message = baseResponse.message
            code = baseResponse.code
        }
        else -> {
            message = ""
            code = -1
        }
    }
    if (success) {
        loadStateLiveData.value = LoadState.Succeed()
    } else {
        loadStateLiveData.value = LoadState.Fail(message, code)
    }
}
