package com.obveria.cityonhand.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果
 * Reads the map PayTask.payV2 answers with. resultStatus "9000" means the order was paid.
 */
public class PayResult {

    /** "9000" paid, "8000" being processed, "6001" cancelled by the user, others failed. */
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public boolean isSuccess() {
        return TextUtils.equals(resultStatus, "9000");
    }
}
