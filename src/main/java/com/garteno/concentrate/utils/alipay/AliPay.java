/*
 * Starts a payment for an already signed order string on a background thread and reports the
 * outcome as a PayEvent posted on the main thread.
 */
package com.garteno.concentrate.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.garteno.concentrate.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付：把已签名的订单串交给支付宝，结果以 PayEvent 发出（"1" 为成功）
 */
public class AliPay {

    private Activity activity;

    public AliPay(Activity activity) {
        this.activity = activity;
    }

    public void aliPayMoney(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only resultStatus "9000" maps to "1"; any other status maps to "0".
                final String code = "9000".equals(result.get("resultStatus")) ? "1" : "0";
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new PayEvent(code));
                    }
                });
            }
        }).start();
    }
}
