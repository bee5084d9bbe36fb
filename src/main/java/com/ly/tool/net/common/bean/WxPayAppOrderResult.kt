package com.ly.tool.net.common.bean

/**
 * The WeChat Pay request the server prepares for the app; its fields go into a PayReq.
 */
class WxPayAppOrderResult(
    var appId: String? = null,
    var partnerId: String? = null,
    var prepayId: String? = null,
    var packageValue: String? = null,
    var nonceStr: String? = null,
    var timeStamp: String? = null,
    var sign: String? = null
)
