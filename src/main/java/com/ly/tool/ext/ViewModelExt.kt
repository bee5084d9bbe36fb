package com.ly.tool.ext

import androidx.lifecycle.viewModelScope
import com.ly.tool.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block on the view model's scope; an exception goes to error instead.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit, error: suspend CoroutineScope.(Throwable) -> Unit): Job =
    viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }
