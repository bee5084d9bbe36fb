package com.ly.tool.net.eventbus

/**
 * Result of a WeChat payment, posted on EventBus.
 */
class PayResultEventBus(val isSucceed: Boolean, val msg: String)
