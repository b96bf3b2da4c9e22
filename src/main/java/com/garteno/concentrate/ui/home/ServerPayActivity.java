/*
 * Displays one service package with its price and, depending on the "from" extra, an order panel,
 * then leads to payment. initView reads the extras once and stores from, id and one of the two
 * beans. updateOrderView or updateView then fills the shared views from that bean. The pay click
 * reads from again to choose between paying the shown order and first creating one with addOrder,
 * whose success opens payment and closes this screen.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerDetailDataBean;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.event.OrderDataBean;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * Pays for a service package. With from "2" it shows an existing order; any other value shows
 * package info and creates the order before paying.
 */
public class ServerPayActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_fee_total)
    TextView tvFeeTotal;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_server_fee)
    TextView tvServerFee;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_server_title)
    TextView tvServerTitle;

    /**
     * Set only when from is not "2"; addOrder reads its id and price.
     */
    private ServerDetailDataBean.ServerInfoBean serverInfoBean;
    private String from;
    /**
     * Holds the package id in both branches: getSetMealId for an existing order, getId for package
     * info.
     */
    private String id;
    /**
     * Set only when from is "2"; the pay click reads its order number and price.
     */
    private ServerOrderListDataBean.ServerOrderBean serverOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_server_pay);
        // Binding right after setContentView points the @BindView fields and the tv_pay click
        // handler at this layout's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The intent must carry extras with from and the bean that matches it, and the cast
        // assumes the serializable stored under that key has that type.
        from = getIntent().getExtras().getString("from");
        if ("2".equals(from)) {
            serverOrderBean = (ServerOrderListDataBean.ServerOrderBean) getIntent().getExtras().getSerializable("serverOrderBean");
            this.id = serverOrderBean.getSetMealId();
            updateOrderView();
        } else {
            serverInfoBean = (ServerDetailDataBean.ServerInfoBean) getIntent().getExtras().getSerializable("serverInfoBean");
            this.id = serverInfoBean.getId();
            updateView();
        }
        setTitle("套餐服务付费");
        setBack();
    }

    private void updateOrderView() {
        // The order panel with the order number appears only for an existing order; updateView
        // hides it again.
        llOrderInfo.setVisibility(View.VISIBLE);
        if (serverOrderBean != null) {
            tvServerTitle.setText(serverOrderBean.getTitle());
            tvContent.setText(serverOrderBean.getDescription());
            tvPrice.setText(serverOrderBean.getPrice());
            tvFeeTotal.setText(serverOrderBean.getPrice());
            Glide.with(mContext).load(serverOrderBean.getImageUrl()).into(ivImg);
            tvOrdersn.setText(serverOrderBean.getOrderSn());
            // Only the fee line gets a yen sign in front of the raw price string; tvPrice and
            // tvFeeTotal show the same string without it.
            tvServerFee.setText("¥ " + serverOrderBean.getPrice());
        }
    }

    private void updateView() {
        llOrderInfo.setVisibility(View.GONE);
        if (serverInfoBean != null) {
            tvServerTitle.setText(serverInfoBean.getTitle());
            tvContent.setText(serverInfoBean.getDescription());
            tvPrice.setText(serverInfoBean.getPrice());
            tvFeeTotal.setText(serverInfoBean.getPrice());
            Glide.with(mContext).load(serverInfoBean.getImageUrl()).into(ivImg);
        }
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // "2" pays the shown order directly. Any other value shows a package, as in
                // initView, and creates an order for it first.
                if (!"2".equals(from)) {
                    addOrder();
                } else {
                    Bundle bundle = new Bundle();
                    // PayActivity gets the order number as orderId and the order price as
                    // totalPrice, with from "2" as in the addOrder path. This path starts it for a
                    // result with request code 0x34.
                    bundle.putString("orderId", serverOrderBean.getOrderSn());
                    bundle.putString("totalPrice", serverOrderBean.getPrice());
                    bundle.putString("from", "2");
                    skipActForResult(PayActivity.class, bundle, 0x34);
                }
                break;
        }
    }

    private void addOrder() {
        // The order is created for the logged-in member and the package shown on this screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("setMealId", serverInfoBean.getId());
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/set/meal/order/add.do")
                .build()
                .call(new HttpCallBack<OrderDataBean>() {
                    @Override
                    public void successful(String data, int id, OrderDataBean bean) {
                        Bundle bundle = new Bundle();
                        // The order number from the response and the package price held locally go
                        // to payment. finish then removes this screen, so leaving payment does not
                        // return here.
                        bundle.putString("orderId", bean.getData().getOrderSn());
                        bundle.putString("totalPrice", serverInfoBean.getPrice());
                        bundle.putString("from", "2");
                        skipAct(PayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void defeated(OrderDataBean bean, Exception e, int id) {

                    }
                }, OrderDataBean.class);
    }

    private void getServerInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/set/meal/info/detail.do")
                .build()
                .call(new HttpCallBack<ServerDetailDataBean>() {
                    @Override
                    public void successful(String data, int id, ServerDetailDataBean bean) {
                        serverInfoBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(ServerDetailDataBean bean, Exception e, int id) {

                    }
                }, ServerDetailDataBean.class);
    }
}
