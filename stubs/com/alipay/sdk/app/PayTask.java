// Stand-in for Alipay's com.alipay.sdk.app.PayTask (not served). No payment is made: payV2 answers unpaid
// (resultStatus "6001", cancelled by the user), unless a test has set another result status with
// setResultStatus (e.g. "9000" paid, "4000" failed); null restores the unpaid answer. A payment set paid is
// told to the merchant's server as Alipay's servers do: a form POST of out_trade_no, trade_status=TRADE_SUCCESS
// and total_amount to the order info's notify_url, before payV2 answers.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
        if ("9000".equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : UNPAID.equals(status) ? "用户中途取消" : "支付未完成");
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}" : "");
        return result;
    }

    /** Posts the paid notice to the order's notify_url; an order info without one is told to nobody. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> info = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                String[] kv = pair.split("=", 2);
                info.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String notifyUrl = info.get("notify_url");
            if (notifyUrl == null) {
                return;
            }
            String form = "out_trade_no=" + URLEncoder.encode(String.valueOf(info.get("out_trade_no")), "UTF-8")
                    + "&trade_status=TRADE_SUCCESS"
                    + "&total_amount=" + URLEncoder.encode(String.valueOf(info.get("total_amount")), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
        } catch (Exception e) {
            Log.w("PayTask", "notice not delivered: " + e);
        }
    }
}
