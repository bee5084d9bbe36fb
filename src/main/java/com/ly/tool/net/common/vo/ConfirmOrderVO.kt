package com.ly.tool.net.common.vo

/**
 * paymentData is the Alipay order string, or for WeChat Pay the JSON of a WxPayAppOrderResult.
 */
class ConfirmOrderVO(var orderNo: String = "", var paymentData: String = "")
