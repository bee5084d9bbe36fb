package com.ly.tool.net.common.vo

import com.google.gson.annotations.SerializedName
import com.ly.tool.constants.ExpireUnitEnum

/**
 * What a product grants: amountDesc uses when isLimitAmount, expireLength of expireUnit when
 * isLimitExpireTime, for ever when neither. The JSON names match UserFeatureVO's.
 */
class ProductFeatureVO(
    @SerializedName("limitAmount")
    var isLimitAmount: Boolean = false,
    var amountDesc: String? = null,
    @SerializedName("limitExpireTime")
    var isLimitExpireTime: Boolean = false,
    var expireLength: Int = 0,
    var expireUnit: ExpireUnitEnum? = null
)
