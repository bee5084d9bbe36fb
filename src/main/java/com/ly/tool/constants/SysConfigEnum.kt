package com.ly.tool.constants

/**
 * Server configs read through CacheUtils.getConfig; keyName is the config's key.
 */
enum class SysConfigEnum(val keyName: String) {
    /** Trial window, "<amount>-<SECOND|MINUTE|HOUR>". */
    FREE_TIMES("FREE_TIMES"),
    KEFU_QQ("KEFU_QQ"),
    /** "true" makes every feature free. */
    FREE("FREE")
}
