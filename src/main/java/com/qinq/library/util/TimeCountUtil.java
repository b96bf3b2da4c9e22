package com.qinq.library.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * The countdown on a "get code" view: disabled and showing the seconds left while it runs,
 * enabled again with a resend label when it finishes (also when onFinish() is called by hand).
 * It stops when the view leaves its window, as it does when its screen is destroyed.
 */
public class TimeCountUtil extends CountDownTimer {

    private final TextView view;

    public TimeCountUtil(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                cancel();
            }
        });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("重新获取验证码");
    }
}
