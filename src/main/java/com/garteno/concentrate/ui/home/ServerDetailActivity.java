/*
 * Shows one package's details and lets the user order it. initView reads the extras, then starts
 * two independent loads for the same id: a POST for the detail fields and a WebView page. A
 * successful detail load stores serverInfoBean and fills the text and image views. The pay button
 * calls addOrder, which needs serverInfoBean. When the order is created, addOrder opens
 * PayActivity with the order number and price, then closes this screen.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerDetailDataBean;
import com.garteno.concentrate.event.OrderDataBean;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * 套餐详情页
 */

public class ServerDetailActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_desc)
    TextView tvServerDesc;
    @BindView(R.id.tv_doctor_type)
    TextView tvDoctorType;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private String title;
    private String id;
    /**
     * Origin tag forwarded to PayActivity. It defaults to "2" when the extra is absent;
     * ServerListActivity sets it only when it is "3".
     */
    private String from;

    /**
     * Stays null until the detail request succeeds. updateView and addOrder both check it, so
     * ordering is impossible before the details arrive.
     */
    private ServerDetailDataBean.ServerInfoBean serverInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_server_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Title and from have defaults, but id has none, and the extras bundle itself must exist.
        title = getIntent().getExtras().getString("title", "套餐详情");
        id = getIntent().getExtras().getString("id");
        from = getIntent().getExtras().getString("from", "2");
        setTitle(title);
        setBack();
        initData();
        initWebView();

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/set/meal/info/detail.do")
                .build()
                .call(new HttpCallBack<ServerDetailDataBean>() {
                    @Override
                    public void successful(String result, int flag, ServerDetailDataBean serverDetailDataBean) {
                        // A response whose data is null leaves serverInfoBean null, so updateView
                        // changes nothing.
                        serverInfoBean = serverDetailDataBean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(ServerDetailDataBean serverDetailDataBean, Exception e, int flag) {

                    }
                }, ServerDetailDataBean.class);
    }

    private void updateView() {
        if (serverInfoBean != null) {
            tvServerName.setText(serverInfoBean.getTitle());
            tvServerDesc.setText(serverInfoBean.getDescription());
            tvDoctorType.setText(serverInfoBean.getShortZh());
            // The price is wrapped as a string, for example a price of "99" shows as "¥99元".
            tvPrice.setText("¥" + serverInfoBean.getPrice() + "元");
            Glide.with(mContext).load(serverInfoBean.getImageUrl()).into(ivImg);
        }
    }

    private void initWebView() {
        // 支持 Js
        webView.getSettings().setJavaScriptEnabled(true);
        // 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.setScrollBarStyle(0);

        // 支持放大缩小
        webView.getSettings().setSupportZoom(true);
        // 自适应
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // LOAD_DEFAULT uses cached content when it is valid, otherwise the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page starts at 80 percent scale before the overview-mode fitting is applied.
        webView.setInitialScale(80);
        // 取消WebView中滚动条
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);// 滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 两者搭配 设置缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // NARROW_COLUMNS reflows text columns to fit the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The detail page for the same package id is appended as the query string and passed
        // through HttpCall.url before loading.
        webView.loadUrl(HttpCall.url("https://www.service.example/treatHeartFront/rest/set/meal/info/findDetail.do?id=" + id));

    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        addOrder();
    }

    private void addOrder() {
        // 套餐详情尚未加载成功时无法下单
        if (serverInfoBean == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The order is placed for the current user, using the id returned by Utils.getUserId.
        params.put("memberId", Utils.getUserId());
        params.put("setMealId", serverInfoBean.getId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/set/meal/order/add.do")
                .build()
                .call(new HttpCallBack<OrderDataBean>() {
                    @Override
                    public void successful(String result, int flag, OrderDataBean dataBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", dataBean.getData().getOrderSn());
                        // The total price comes from the loaded package detail, not from the order
                        // response.
                        bundle.putString("totalPrice", serverInfoBean.getPrice());
                        bundle.putString("from", from);
                        skipAct(PayActivity.class, bundle);
                        // Finishing after launching PayActivity keeps this screen off the back
                        // stack, so going back does not return to an already ordered package.
                        finish();
                    }

                    // On failure nothing happens and the screen stays open, so the user can tap
                    // pay again.
                    @Override
                    public void defeated(OrderDataBean dataBean, Exception e, int flag) {

                    }
                }, OrderDataBean.class);
    }
}
