package com.ly.tool.net

/**
 * A server answer without data. Code 200 is success; any other code is a failure whose message
 * says why.
 */
class ApiResponse(var code: Int = FAIL_CODE, var message: String = "") {

    fun success() = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
        const val FAIL_CODE = 500

        fun ok(): ApiResponse = ApiResponse(SUCCESS_CODE, "成功")

        fun <T> fail(msg: String): ApiResponse = ApiResponse(FAIL_CODE, msg)
    }
}
