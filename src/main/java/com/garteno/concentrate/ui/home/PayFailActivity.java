/*
 * Shows the payment-failed page, where the title bar's right action closes the page and two
 * buttons either retry payment or go to the main screen. ButterKnife binds the click handler once
 * the layout is set in onCreate.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.qinq.library.base.BaseTitleActivity;

/**
 * 支付失败
 */

public class PayFailActivity extends BaseTitleActivity {


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay_fail);
        // The layout must already be set, because binding looks up tv_repay and tv_to_home in it.
        ButterKnife.bind(this);
    }

    /**
     * 初始化视图
     */
    @Override
    public void  initView() {
        setTitle("支付订单");
        setBack();
        setRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 加载绑定事件
     */
    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.tv_repay, R.id.tv_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retrying passes this page's intent extras on to PayActivity, so the order data the
            // caller supplied reaches the payment page again. This page then finishes, so it is
            // not left under the new one.
            case R.id.tv_repay:
                //重新支付
                skipAct(PayActivity.class,getIntent().getExtras());
                finish();
                break;
            // Going home opens MainActivity but leaves this page open.
            case R.id.tv_to_home:
                //返回首页
                skipAct(MainActivity.class);
                break;
        }
    }

}
