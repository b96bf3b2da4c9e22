/*
 * Records a daily self-test for a patient: the user types up to five readings, judge checks them,
 * and commit posts the non-blank ones with the user's id and the patient id, closing the screen on
 * success. judge stores the trimmed input in fields that commit then reads, so commit must follow
 * a true result from judge, as onClick ensures. The patient id comes from the launching intent's
 * extras.
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.utils.OtherUtils;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

public class HealthAssessActivity extends BaseTitleActivity {
    /**
     * Read in initView from the intent extras, which must be present; the value is sent with every
     * commit.
     */
    private String memberPatientId;
    @BindView(R.id.et_press_high)
    EditText etPressHigh;
    @BindView(R.id.et_press_low)
    EditText etPressLow;
    @BindView(R.id.et_blood_oxygen)
    EditText etBloodOxygen;
    @BindView(R.id.et_blood_sugar)
    EditText etBloodSugar;
    @BindView(R.id.et_heart_rate)
    EditText etHeartRate;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Trimmed readings set by judge; an empty one is left out of the request.
     */
    private String hypertension;
    private String hypotension;
    private String bloodOxygen;
    private String bloodGlucose;
    private String heartRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_health_asses);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("添加日常自测");
        setBack();
        memberPatientId = getIntent().getExtras().getString("memberPatientId");
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
               if (judge()){
                   commit();
               }
                break;
        }
    }

    /**
     * 点击提交
     */
    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        // Both ids are always sent; each reading is added only when non-blank, so at least one
        // reading is present after judge passes.
        params.put("memberId", Utils.getUserId());
        params.put("memberPatientId", memberPatientId);
        if (!TextUtils.isEmpty(hypotension)) {
            params.put("hypotension", hypotension);
        }
        if (!TextUtils.isEmpty(hypertension)) {
            params.put("hypertension", hypertension);
        }
        if (!TextUtils.isEmpty(bloodOxygen)) {
            params.put("bloodOxygen", bloodOxygen);
        }
        if (!TextUtils.isEmpty(bloodGlucose)) {
            params.put("bloodGlucose", bloodGlucose);
        }
        if (!TextUtils.isEmpty(heartRate)) {
            params.put("heartRate", heartRate);
        }
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/member/heart/testing/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String data, int id, BaseBean bean) {
                        showToast("提交成功");
                        // Closes the screen after the server accepts the record.
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);

    }

    /**
     * 判断
     */
    private boolean judge() {
        // Each non-blank reading must pass OtherUtils.isNumber and, for all but blood sugar, an
        // inclusive range; the first failure shows a toast and returns false at once.
        boolean flag = false;
        hypertension = etPressHigh.getText().toString().trim();
        hypotension = etPressLow.getText().toString().trim();
        bloodOxygen = etBloodOxygen.getText().toString().trim();
        bloodGlucose = etBloodSugar.getText().toString().trim();
        heartRate = etHeartRate.getText().toString().trim();
        // Blank fields are allowed as long as at least one reading is given; all blank shows a
        // prompt and returns false.
        if (TextUtils.isEmpty(hypertension) && TextUtils.isEmpty(hypotension) && TextUtils.isEmpty(bloodOxygen) && TextUtils.isEmpty(bloodGlucose) && TextUtils.isEmpty(heartRate)) {
            showToast("请输入测量值");
        } else {
            if (!TextUtils.isEmpty(hypertension)) {
                if (!OtherUtils.isNumber(hypertension)) {
                    showToast("高血压数值不正确");
                    return flag;
                }
                // Bounds are inclusive: 30 and 300 pass, while 310 fails the upper test and shows
                // the range message.
                if (Double.parseDouble(hypertension) < 30 || Double.parseDouble(hypertension) > 300) {
                    showToast("请输入正确高血压值（30~300）");
                    return flag;
                }

            }
            if (!TextUtils.isEmpty(hypotension)) {
                if (!OtherUtils.isNumber(hypotension)) {
                    showToast("低血压数值不正确");
                    return flag;
                }
                // The low reading is checked on its own, against 0 to 200.
                if (Double.parseDouble(hypotension) < 0 || Double.parseDouble(hypotension) > 200) {
                    showToast("请输入正确低血压值（0~200）");
                    return flag;
                }
            }
            if (!TextUtils.isEmpty(bloodOxygen)) {
                if (!OtherUtils.isNumber(bloodOxygen)) {
                    showToast("血氧数值不正确");
                    return flag;
                }
                // Blood oxygen must lie within 0 to 100.
                if (Double.parseDouble(bloodOxygen) < 0 || Double.parseDouble(bloodOxygen) > 100) {
                    showToast("请输入正确血氧值（0~100）");
                    return flag;
                }

            }
            // Blood sugar only has to be numeric; it has no range check.
            if (!TextUtils.isEmpty(bloodGlucose) && !OtherUtils.isNumber(bloodGlucose)) {
                showToast("血糖数值不正确");
                return flag;
            }
            if (!TextUtils.isEmpty(heartRate)) {
                if (!OtherUtils.isNumber(heartRate)) {
                    showToast("心率数值不正确");
                    return flag;
                }
                // Heart rate shares the 0 to 200 range of the low reading.
                if (Double.parseDouble(heartRate) < 0 || Double.parseDouble(heartRate) > 200) {
                    showToast("请输入正确心率值（0~200）");
                    return flag;
                }
            }
            // Reached only when every non-blank reading has passed.
            flag = true;
        }
        return flag;
    }
}
