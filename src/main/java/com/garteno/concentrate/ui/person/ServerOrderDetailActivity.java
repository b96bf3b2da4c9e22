/*
 * Shows one service package order and, for state "1", offers a refund. initView reads the order id
 * and state from the intent extras. For state "1" it shows the commit button and adds a right-side
 * refund action that asks for confirmation before posting the refund. It then posts the detail
 * request, whose response is stored in serverOrderBean and rendered by updateView. The commit
 * button opens HospitalActivity.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerOrderInfoDataBean;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.ui.home.HospitalActivity;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.HashMap;

/**
 * 服务订单详情
 */
public class ServerOrderDetailActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_server_fee)
    TextView tvServerFee;
    @BindView(R.id.tv_ordersn)
    TextView tvOrdersn;
    private String id;
    private String state;
    private ServerOrderListDataBean.ServerOrderBean serverOrderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_server_order_detail);
        // Binding runs after setContentView because Butter Knife looks up the views in the
        // window's content.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Both extras are read unguarded, so callers must start this screen with a Bundle
        // containing "id" and "state". ServerOrderFragment passes the tab's status as "state".
        id = getIntent().getExtras().getString("id");
        state = getIntent().getExtras().getString("state");
        setTitle("套餐服务订单");
        setBack();
        // The refund action and the commit button appear only when the state is exactly "1". Any
        // other value, including null, hides the button and adds no refund action.
        if ("1".equals(state)) {
            tvCommit.setVisibility(View.VISIBLE);
            setRight("退款", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SureDialog dialog = new SureDialog(mContext);
                    dialog.setMessage("是否确定退款？");
                    dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            refund();
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            tvCommit.setVisibility(View.GONE);
        }
        getServerOrderInfo();
    }

    /**
     * Sends the order id as setMealOrderId. On success it shows a toast that the refund request
     * was submitted and closes the screen. A failure is ignored, and the screen stays open.
     */
    private void refund() {
        HashMap<String, String> params = new HashMap<>();
        params.put("setMealOrderId", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/set/meal/order/return/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        showToast("已提交退款申请");
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }

    /**
     * Fetches the order by id. The response's data replaces serverOrderBean, and updateView then
     * redraws the fields. A failed request leaves the views as the layout defines them.
     */
    private void getServerOrderInfo() {
        String url = "https://www.api-host.example/treatHeartFront/rest/set/meal/order/detail.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<ServerOrderInfoDataBean>() {
                    @Override
                    public void successful(String response, int id, ServerOrderInfoDataBean bean) {
                        serverOrderBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(ServerOrderInfoDataBean bean, Exception e, int id) {

                    }
                }, ServerOrderInfoDataBean.class);
    }

    /**
     * Skips drawing when the response carried no data.
     */
    private void updateView() {
        if (serverOrderBean != null) {
            tvTitle.setText(serverOrderBean.getTitle());
            tvContent.setText(serverOrderBean.getDescription());
            tvPrice.setText(serverOrderBean.getPrice());
            // The same price is shown twice: as is in tvPrice and with a "¥ " prefix as the
            // service fee, e.g. "99" becomes "¥ 99".
            tvServerFee.setText("¥ " + serverOrderBean.getPrice());
            Glide.with(mContext).load(serverOrderBean.getImageUrl()).into(ivImg);
            tvOrdersn.setText(serverOrderBean.getOrderSn());
            // Maps states "1" to "4" to to be used, completed, refunding and refunded. Any other
            // value, such as "0", leaves tvStatus with its existing text.
            switch (serverOrderBean.getState()) {
                case "1":
                    tvStatus.setText("待使用");
                    break;
                case "2":
                    tvStatus.setText("已完成");
                    break;
                case "3":
                    tvStatus.setText("退款中");
                    break;
                case "4":
                    tvStatus.setText("已退款");
                    break;
            }
        }
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // The switch has only the tv_commit case, the only id this method is bound to.
        switch (view.getId()) {
            case R.id.tv_commit:
                skipAct(HospitalActivity.class);
                break;
        }
    }
}
