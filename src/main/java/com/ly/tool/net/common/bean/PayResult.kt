package com.ly.tool.net.common.bean

/**
 * Reads the map Alipay's PayTask.payV2 returns: "resultStatus" (e.g. "9000" paid, "6001"
 * cancelled), "result" and "memo". A missing map or key gives null, and "" for result.
 */
class PayResult(rawResult: Map<String, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String = rawResult?.get("result") ?: ""
    val memo: String? = rawResult?.get("memo")
}
