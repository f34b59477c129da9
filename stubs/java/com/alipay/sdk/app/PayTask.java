/*
 * Small stand-in for the unserved Alipay SDK (com.alipay.sdk.app.PayTask), written from the app's
 * calls: payV2 answers with the keys resultStatus, result and memo. No payment is made: by default
 * it answers unpaid (resultStatus "6001", the user cancelled, with an empty result).
 * setTestResult is for tests only; nothing in the app may call it. A test that sets "9000" must
 * pass Alipay's sync-return JSON as result (alipay_trade_app_pay_response with total_amount,
 * trade_no and timestamp).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_CANCELLED = "6001";
    private static volatile String testResultStatus = STATUS_CANCELLED;
    private static volatile String testResult = "";

    public PayTask(Activity activity) {
    }

    /**
     * Tests only: sets the answer of every later payV2 call.
     */
    public static void setTestResult(String resultStatus, String result) {
        testResultStatus = resultStatus;
        testResult = result;
    }

    /**
     * Called off the UI thread, as the real SDK requires.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored here, unlike the real PayTask, which starts the
        // Alipay payment that orderInfo describes.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus);
        result.put("result", testResult);
        result.put("memo", STATUS_CANCELLED.equals(testResultStatus) ? "用户取消" : "");
        return result;
    }
}
