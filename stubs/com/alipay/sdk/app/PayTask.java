// Stand-in for the Alipay payment SDK: billing answers unpaid, so every payment fails as if no Alipay app were on the device.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Test-only: set to true by a test in this package to have payments succeed. No setting or app code reaches it. */
    static boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "未安装支付宝客户端，无法支付");
            result.put("result", "");
        }
        return result;
    }
}
