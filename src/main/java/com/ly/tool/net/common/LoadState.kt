package com.ly.tool.net.common

/**
 * State of a view model's request, posted to BaseViewModel.loadStateLiveData.
 */
sealed class LoadState {
    class Loading : LoadState()
    class Succeed : LoadState()
    class Fail(val message: String, val code: Int = -1) : LoadState()
}
