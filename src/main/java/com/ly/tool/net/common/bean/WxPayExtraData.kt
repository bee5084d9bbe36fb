package com.ly.tool.net.common.bean

import java.math.BigDecimal

/**
 * Sent as PayReq.extData, so the WeChat result can be matched to its order.
 */
class WxPayExtraData(var orderNo: String?, var name: String?, var price: BigDecimal?)
