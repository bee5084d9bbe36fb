package com.ly.tool.net.common.vo

import java.math.BigDecimal

/**
 * checked is set on the phone only: it marks the product chosen on the pay screen.
 */
class ProductVO(
    var sku: String = "",
    var name: String = "",
    var price: BigDecimal = BigDecimal.ZERO,
    var productFeatures: List<ProductFeatureVO> = emptyList(),
    var checked: Boolean = false
)
