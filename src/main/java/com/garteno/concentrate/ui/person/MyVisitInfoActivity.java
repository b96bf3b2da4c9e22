/*
 * Shows one visit order's details, fetched with the id from the starting intent, and offers two
 * actions: opening CaseUploadTypeActivity and marking the visit finished. The detail response is
 * stored in visitInfo and drawn by updateView. The finish action checks that stored state, so it
 * posts the finish request only after the details have loaded with state "3". The screen closes
 * when that request succeeds.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.VisitInfoDataBean;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.HashMap;

public class MyVisitInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profession_name)
    TextView tvProfessionName;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private String id;
    /**
     * Stays null until the detail request succeeds; both updateView and the finish check test for
     * this.
     */
    private VisitInfoDataBean.VisitInfoBean visitInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_visit_info);
        // Binds after setContentView, because the view lookups need the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Throws if the activity starts without extras, so the caller must supply the id.
        id = getIntent().getExtras().getString("id");
        setTitle("我的就诊");
        setBack();
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/see/order/detail.do")
                .build()
                .call(new HttpCallBack<VisitInfoDataBean>() {
                    @Override
                    public void successful(String response, int id, VisitInfoDataBean bean) {
                        // getData() may be null; in that case updateView leaves the text views
                        // unchanged.
                        visitInfo = bean.getData();
                        updateView();
                    }
                    @Override
                    public void defeated(VisitInfoDataBean bean, Exception e, int id) {

                    }
                }, VisitInfoDataBean.class);
    }

    private void updateView() {
        if (visitInfo != null) {
            tvName.setText(visitInfo.getNickName());
            tvProfessionName.setText(visitInfo.getPositionalName());
            tvMajorName.setText(visitInfo.getHasName());
            tvHospitalName.setText(visitInfo.getHiName());
            tvVisitTime.setText(visitInfo.getSeeDate());
        }
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.tv_upload, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                skipAct(CaseUploadTypeActivity.class);
                break;
            case R.id.tv_complete:
                // Only state "3" allows finishing; any other state, or details that have not
                // loaded yet, only shows the waiting message.
                if (visitInfo != null && "3".equals(visitInfo.getState())) {
                    visitFinish();
                } else {
                    showToast("等待医生完成就诊");
                }
                break;
        }
    }

    private void visitFinish() {
        HashMap<String, String> params = new HashMap<>();
        // Sends the same order id that was used to load the details.
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/see/order/finish.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        // The screen closes only when the server accepts the request; on failure
                        // it stays open.
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }
}
