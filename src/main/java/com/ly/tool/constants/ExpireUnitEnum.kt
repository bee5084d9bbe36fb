package com.ly.tool.constants

/**
 * Unit of a product's time limit; desc follows the length on the price card, e.g. "1个月".
 */
enum class ExpireUnitEnum(val desc: String) {
    DAY("天"),
    MONTH("个月"),
    YEAR("年")
}
