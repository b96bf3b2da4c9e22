/*
 * Lets the user pay an order with WeChat Pay or Alipay, then opens a success or failure screen.
 * The order id, price and source arrive as intent extras under the PayConstant keys. The pay
 * button asks the server for a signed request for the chosen method and hands it to that SDK. The
 * outcome comes back as a PayEvent over EventBus, which the activity listens to from onCreate
 * until onDestroy. receivePayEvent maps the event's code to handlePayResult, which forwards the
 * same extras and closes this page.
 */
package com.garteno.concentrate.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.WxPrePayDataBean;
import com.garteno.concentrate.event.PayEvent;
import com.garteno.concentrate.ui.home.PayFailActivity;
import com.garteno.concentrate.ui.home.PaySuccessActivity;
import com.garteno.concentrate.utils.alipay.AliPay;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayActivity extends BaseTitleActivity {

    @BindView(R.id.check_wx)
    CheckBox checkWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.check_zfb)
    CheckBox checkZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * These three are copied from the intent extras in initView and sent with the pay requests;
     * from also goes to WeChat as the type parameter.
     */
    private String orderId;
    private String totalPrice;
    private String from;
    /**
     * 0 selects WeChat Pay and 1 selects Alipay; it starts at 0, so paying without tapping either
     * row goes through WeChat.
     */
    private int payType = 0;
    /**
     * Created and registered in onCreate; wxPay sends its request through it.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registered here and unregistered in onDestroy, so receivePayEvent gets pay results only
        // while this page exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("支付页面");
        orderId = getIntent().getExtras().getString(PayConstant.ORDERID);
        totalPrice = getIntent().getExtras().getString(PayConstant.TOTAL_PRICE);
        from = getIntent().getExtras().getString(PayConstant.FROM);
        // The price is shown exactly as received, prefixed with the yuan sign and with no
        // formatting.
        tvMoney.setText("￥" +totalPrice);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_wx, R.id.ll_zfb, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Each row keeps the two checkboxes mutually exclusive and records the choice in
                // payType, which the pay button reads.
                payType = 0;
                checkWx.setChecked(true);
                checkZfb.setChecked(false);
                break;
            case R.id.ll_zfb:
                payType = 1;
                checkWx.setChecked(false);
                checkZfb.setChecked(true);
                break;
            case R.id.tv_pay:
                if (payType == 0) {
                    wxPay();
                } else {
                    aliPay();
                }
                break;
        }
    }

    private void wxPay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderSn", orderId);
        params.put("price", totalPrice);
        // Unlike the Alipay request, the WeChat one also sends from as type.
        params.put("type", from);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/pay/order/wechat/weChatPay.do").build()
                .call(new HttpCallBack<WxPrePayDataBean>() {
                    @Override
                    public void successful(String response, int id, WxPrePayDataBean data) {
                        WxPrePayDataBean.WxPrePayBean payInfo = data.getData();
                        // Each signed field from the server is copied as is into the SDK request;
                        // sendReq hands it to the WeChat app, and the result reaches this page
                        // only as a later PayEvent.
                        PayReq req = new PayReq();
                        req.appId = payInfo.getAppid();
                        req.partnerId = payInfo.getMch_id();
                        req.prepayId = payInfo.getPrepay_id();
                        req.packageValue = payInfo.getmPackage();
                        req.nonceStr = payInfo.getNonce_str();
                        req.timeStamp = payInfo.getTimestamp();
                        req.sign = payInfo.getSignNew();
                        api.sendReq(req);
                    }

                    // Failed requests are ignored, which leaves the user on this page to try
                    // again.
                    @Override
                    public void defeated(WxPrePayDataBean data, Exception e, int id) {

                    }
                }, WxPrePayDataBean.class);

    }

    private void aliPay() {
        AliPay aliPay = new AliPay(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("orderSn", orderId);
        params.put("price", totalPrice);
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/pay/order/alipay/findAlipayUrl.do").build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean data) {
                        // The signed order string is read from data.signResult in the raw JSON
                        // rather than from the parsed bean, then passed to AliPay to start
                        // payment.
                        String orderInfo = JsonUtil.GetStringByLevel(response, "data", "signResult");
                        aliPay.aliPayMoney(orderInfo);
                    }

                    @Override
                    public void defeated(BaseBean data, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * 处理支付结果
     */
    @Subscribe
    public void receivePayEvent(PayEvent payEvent) {
        // Only the code "1" counts as success; any other value, including null, is treated as
        // failure, since "1".equals does not throw on null.
        String resultCode = payEvent.getResultCode();
        //付款成功
        if ("1".equals(resultCode)) {
            handlePayResult(true);
        } else {
            handlePayResult(false);
        }
    }

    public void handlePayResult(boolean isSuccess) {
        // The original extras (orderId, totalPrice, from) pass unchanged to the result screen, and
        // finish() removes this page so Back does not return to it.
        Bundle bundle = getIntent().getExtras();
        if (isSuccess) {
            showToast("支付成功");
            // Every value of from, including "1" and "2", reaches the same branch.
            switch (from) {
                case "1":
                case "2":
                default:
                    skipAct(PaySuccessActivity.class, bundle);
                    finish();
                    break;
            }
        } else {
            showToast("支付失败");
            skipAct(PayFailActivity.class, bundle);
            finish();
        }
    }
}
