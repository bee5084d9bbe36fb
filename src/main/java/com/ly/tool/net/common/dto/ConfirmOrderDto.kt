package com.ly.tool.net.common.dto

import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.net.BaseDto
import java.math.BigDecimal

/**
 * payDesc tells the server which payment apps are installed, for example "有 支付宝；无 微信。".
 */
class ConfirmOrderDto(
    var sku: String,
    var payType: PayTypeEnum,
    var couponNo: String,
    var payDesc: String,
    var price: BigDecimal,
    var remark: String
) : BaseDto()
