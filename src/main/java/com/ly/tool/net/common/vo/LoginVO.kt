package com.ly.tool.net.common.vo

/**
 * The logged-in user: name, the token later requests carry, the app's configs and the features
 * the user owns.
 */
class LoginVO(
    var userName: String? = null,
    var token: String? = null,
    var configs: Map<String, String>? = null,
    var userFeatures: List<UserFeatureVO?>? = null
) {

    fun getConfig(key: String, def: String): String = configs?.get(key) ?: def

    /**
     * A missing or empty value gives def; otherwise only "true" (any case) is true.
     */
    fun getConfigBoolean(key: String, def: Boolean): Boolean {
        val value = configs?.get(key)
        return if (value.isNullOrEmpty()) def else value.toBoolean()
    }
}
