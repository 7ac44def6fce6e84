// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry; a
// billing service, here a plain stand-in). No payment is ever made: every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers every order with resultStatus "6001" (cancelled by the user), an empty result and a
     * memo saying why. Called off the main thread, as a payment call is.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "No payment service here; the order was not paid.");
        return result;
    }
}
