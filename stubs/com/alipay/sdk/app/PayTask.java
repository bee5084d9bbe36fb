/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service). It is not the SDK:
 * no payment is ever made, and payV2 always answers unpaid with resultStatus "4000"
 * (订单支付失败), never "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, unpaid, in the shape of Alipay's result map.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
