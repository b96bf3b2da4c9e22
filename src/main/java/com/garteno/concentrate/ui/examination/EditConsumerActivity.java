/*
 * Collects patient details for buying a service, validates them, creates an order and hands its
 * number to PayActivity. initView reads the price entry, device id, type and an optional renewal
 * order id from the Intent extras. A patient passed along pre-fills the name, ID and mobile
 * fields. On commit the fields are checked in order and the order is posted; on success the
 * activity opens payment and finishes itself.
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.event.OrderDataBean;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.utils.IdCardUtils;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

public class EditConsumerActivity extends BaseTitleActivity {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String type;//type(1,心脏检测服务;2,就诊服务;)
    private String heartMonitorId;
    /**
     * Price entry chosen on the previous screen. Its id is sent with the order, and its price
     * becomes the amount passed to payment.
     */
    private ExaminePriceListDataBean.ExaminePriceBean examinePriceBean;
    /**
     * Set when this order renews an earlier one; it is sent only when non-empty.
     */
    private String renewOrderId;
    /**
     * Optional patient, used only to pre-fill the form.
     */
    private PatientListDataBean.PatientBean patientBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_consumer);
        // Binds the @BindView fields and the commit click. It must follow setContentView so that
        // the views exist.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // type defaults to "1" when the extra is absent, which selects the first title; any other
        // value selects the second.
        type = getIntent().getExtras().getString("type", "1");
        heartMonitorId = getIntent().getExtras().getString("heartMonitorId");
        examinePriceBean = (ExaminePriceListDataBean.ExaminePriceBean) getIntent().getExtras().getSerializable("examinePriceBean");
        renewOrderId = getIntent().getExtras().getString("renewOrderId");
        patientBean = (PatientListDataBean.PatientBean) getIntent().getExtras().getSerializable("patientBean");
        if ("1".equals(type)) {
            setTitle("心脏检测服务购买");
        } else {
            setTitle("就诊服务购买");
        }
        setBack();
        if (patientBean != null) {
            etName.setText(patientBean.getName());
            etIdNum.setText(patientBean.getIdentityCard());

            // The mobile number is copied only when non-empty, so an empty stored number leaves
            // the field as laid out.
            if (!TextUtils.isEmpty(patientBean.getMobile())) {
                etMobile.setText(patientBean.getMobile());
            }
        }
    }

    @Override
    public void bindEvent() {
        // Keeps emoji out of the name, address and ID fields.
        VerifyUtil.noEmoji(etName);
        VerifyUtil.noEmoji(etAddr);
        VerifyUtil.noEmoji(etIdNum);
    }


    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in this order: name present, ID present, ID valid, mobile present, mobile format.
     * The first failure shows a warning snackbar on that field and returns, so no request is sent
     * until all checks pass. The address is optional.
     */
    private void commit() {
        String userName = etName.getText().toString().trim();
        String identityCard = etIdNum.getText().toString().trim();
        String linkphone = etMobile.getText().toString().trim();
        String addr = etAddr.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            SnackbarUtil.ShortSnackbar(etName, "请输入患者姓名", SnackbarUtil.WARNING).show();
            return;
        }
        if (TextUtils.isEmpty(identityCard)) {
            SnackbarUtil.ShortSnackbar(etIdNum, "请输入身份证号", SnackbarUtil.WARNING).show();
            return;
        }
        if (!VerifyUtil.IDCardValidate(identityCard)) {
            SnackbarUtil.ShortSnackbar(etIdNum, "请输入正确身份证号", SnackbarUtil.WARNING).show();
            return;
        }
        if (TextUtils.isEmpty(linkphone)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入移动电话号码", SnackbarUtil.WARNING).show();
            return;
        }
        if (!VerifyUtil.isMobileNO(linkphone)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入正确移动电话号码", SnackbarUtil.WARNING).show();
            return;
        }

        Map<String, String> mParams = new HashMap<>();
        mParams.put("memberId", Utils.getUserId());
        mParams.put("heartMonitorPriceId", examinePriceBean.getId());
        mParams.put("heartMonitorId", heartMonitorId);
        mParams.put("userName", userName);
        mParams.put("identityCard", identityCard);
        mParams.put("linkphone", linkphone);
        // Sex and birthday are computed from the ID number, and only after it has passed
        // IDCardValidate above.
        mParams.put("sex", IdCardUtils.getGenderByIdCard(identityCard));
        mParams.put("birthday", IdCardUtils.getBirthByIdCard(identityCard));

        // Empty optional fields are left out of the map rather than sent blank.
        if (!TextUtils.isEmpty(addr)) {
            mParams.put("address", addr);
        }
        if (!TextUtils.isEmpty(renewOrderId)) {
            mParams.put("renewOrderId", renewOrderId);
        }
        HttpCall.post().setContext(mContext)
                .setParams(mParams)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/heart/monitor/order/add.do")
                .build()
                .call(new HttpCallBack<OrderDataBean>() {

                    @Override
                    public void successful(String jsonStr, int resId, OrderDataBean bean) {
                        // The server's order number is passed as orderId, and totalPrice comes
                        // from the locally held price entry. finish removes this form from the
                        // back stack, so going Back from payment does not return to it.
                        Bundle mBundle = new Bundle();
                        mBundle.putString("orderId", bean.getData().getOrderSn());
                        mBundle.putString("totalPrice", examinePriceBean.getPrice());
                        mBundle.putString("from", "1");
                        mBundle.putString("type", type);//type(1,心脏检测服务;2,就诊服务;)
                        skipAct(PayActivity.class, mBundle);
                        finish();
                    }

                    // On failure nothing is shown and the form stays open for another try.
                    @Override
                    public void defeated(OrderDataBean bean, Exception e, int resId) {

                    }

                }, OrderDataBean.class);
    }
}
