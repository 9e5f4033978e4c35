// Stand-in for Alipay's com.alipay.sdk.app.PayTask (not served). No payment is made: payV2 answers unpaid
// (resultStatus "6001", cancelled by the user), unless a test has set another result status with
// setResultStatus (e.g. "9000" paid, "4000" failed); null restores the unpaid answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String UNPAID = "6001";
    private static volatile String resultStatus = UNPAID;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: the result status that the next payments answer with. */
    public static void setResultStatus(String status) {
        resultStatus = status == null ? UNPAID : status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : UNPAID.equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        return result;
    }
}
