/*
 * Emits time down to 0 to the collector, one value per second.
 */
package com.ly.tool.ext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<Int>.countDownEmit(time: Int) {
    for (i in time downTo 0) {
        delay(1000)
        emit(i)
    }
}
