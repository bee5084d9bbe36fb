package com.ly.tool.net

/**
 * A server answer carrying data; success() as in ApiResponse.
 */
class DataResponse<T>(var code: Int, var message: String, var data: T) {

    fun success() = code == ApiResponse.SUCCESS_CODE
}
