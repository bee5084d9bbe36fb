package com.ly.tool.constants

/**
 * Paid features; a user feature names one of these.
 */
enum class FeatureEnum {
    BEIDOU_HELPER
}
