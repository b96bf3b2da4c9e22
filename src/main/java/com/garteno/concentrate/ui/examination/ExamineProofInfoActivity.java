/*
 * Shows one service voucher: initView reads "id" and "type" from the intent extras, titles the
 * screen by type and posts the id to the HeartExamineProofDetail endpoint. On success the returned
 * order fills name, order number, price with a 元 suffix, patient, id card and phone, plus state
 * text chosen by both type and order state. A failed request changes nothing on screen.
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.HeartProofDetailDataBean;
import com.garteno.concentrate.http.Http;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

/**
 * 服务凭证: one order of ExamProofFragment's list ("id"; "type" "1" heart device, else visit service).
 */
public class ExamineProofInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_patient)
    TextView tvPatient;
    @BindView(R.id.tv_idcode)
    TextView tvIdcode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Set in initView before the request; type is read again inside the callback to pick the state
     * wording.
     */
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_examine_proof_info);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null, so the starting intent has to carry extras; a missing key
        // gives a null id or type.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        // Only the exact string "1" selects the heart-check title; null or any other value gets
        // the visit title.
        setTitle("1".equals(type) ? "心脏检测服务凭证" : "就诊服务凭证");
        setBack();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl(Http.HeartExamineProofDetail)
                .build()
                .call(new HttpCallBack<HeartProofDetailDataBean>() {
                    @Override
                    public void successful(String response, int resId, HeartProofDetailDataBean bean) {
                        HeartProofDetailDataBean.DataBean order = bean.getData();
                        tvName.setText(order.getName());
                        tvCode.setText(order.getOrderSn());
                        tvPrice.setText(order.getPrice() + "元");
                        tvPatient.setText(order.getUserName());
                        tvIdcode.setText(order.getIdentityCard());
                        tvPhone.setText(order.getLinkphone());
                        // Example: type "1" with state "1" shows 待激活; type "2" with state "3"
                        // shows 已使用, since any state other than "1" counts as done.
                        if ("1".equals(type)) {
                            tvState.setText("1".equals(order.getState()) ? "待激活" : "已激活");
                        } else {
                            tvState.setText("1".equals(order.getState()) ? "待使用" : "已使用");
                        }
                    }

                    @Override
                    public void defeated(HeartProofDetailDataBean bean, Exception e, int resId) {

                    }
                }, HeartProofDetailDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
