package com.ly.tool.net.common.vo

/**
 * One feature a user owns. feature is a FeatureEnum name; expireTime is epoch milliseconds and
 * counts only when limitExpireTime is set, amount only when limitAmount is set.
 */
class UserFeatureVO(
    var feature: String? = null,
    var limitExpireTime: Boolean = false,
    var expireTime: Long? = null,
    var limitAmount: Boolean = false,
    var amount: Int? = null
)
