/*
 * Shows one visit booking, loaded by the id passed in the intent. initView reads the id and calls
 * initData, which posts to the detail endpoint and stores the returned VisitInfoBean. updateView
 * then fills the screen according to the booking's state string. States "2" and "3" show a compact
 * in-progress panel. Every other state shows the full scroll view, with the title, cancel reason,
 * commit button and result section set by a switch on the state. The click handler reads the same
 * stored state to choose between finishing the visit, cancelling, booking another doctor or
 * uploading a case.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.VisitInfoDataBean;
import com.garteno.concentrate.ui.home.HospitalActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class VisitApplyInfoActivity extends BaseTitleActivity {

    @BindView(R.id.tv_apply_name)
    TextView tvApplyName;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_docor_name)
    TextView tvDocorName;
    @BindView(R.id.rb_change_doctor_1)
    RadioButton rbChangeDoctor1;
    @BindView(R.id.rb_change_doctor_2)
    RadioButton rbChangeDoctor2;
    @BindView(R.id.tv_change_doctor_name)
    TextView tvChangeDoctorName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_taocan_name)
    TextView tvTaocanName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_taocan_content)
    TextView tvTaocanContent;
    @BindView(R.id.sv_other)
    ScrollView svOther;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.tv_patient_sex)
    TextView tvPatientSex;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_visit_name)
    TextView tvVisitName;
    @BindView(R.id.tv_visit_result)
    TextView tvVisitResult;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.ll_visit_plan)
    LinearLayout llVisitPlan;
    @BindView(R.id.ll_visit_ing)
    LinearLayout llVisitIng;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_profession_name)
    TextView tvProfessionName;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_visit_time_ing)
    TextView tvVisitTimeIng;

    /**
     * The booking id from the intent extras. It is sent as "id" by the detail, finish and cancel
     * requests.
     */
    private String id;
    /**
     * Null until the detail request succeeds. Both updateView and onViewClicked return early while
     * it is null.
     */
    private VisitInfoDataBean.VisitInfoBean visitInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_apply);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Precondition: the starting intent must carry extras; getExtras() returning null would
        // throw here.
        id = getIntent().getExtras().getString("id");
        setBack();
        setTitle("预约就诊服务");

        // Defaults shown before the detail arrives. updateView overwrites them once data is
        // loaded.
        tvReason.setVisibility(View.GONE);
        tvCommit.setText("取消申请");
        initData();

    }

    @Override
    public void bindEvent() {

    }

    /**
     * Loads the booking detail asynchronously and renders it on success. On failure the defeated
     * callback does nothing, so visitInfo stays null and the buttons stay inert.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://api.example/treatHeartFront/rest/see/order/detail.do").build().call(new HttpCallBack<VisitInfoDataBean>() {
            @Override
            public void successful(String response, int tag, VisitInfoDataBean bean) {
                // bean.getData() may be null; updateView checks for that before touching any view.
                visitInfo = bean.getData();
                updateView();
            }

            @Override
            public void defeated(VisitInfoDataBean bean, Exception e, int tag) {

            }
        }, VisitInfoDataBean.class);

    }

    /**
     * Picks one of two layouts by state. For "2" or "3", llVisitIng is shown and svOther hidden.
     * For any other state, svOther is filled with labelled doctor, hospital, package, patient and
     * result fields. A switch on the state then adjusts the title and controls.
     */
    private void updateView() {
        if (null == visitInfo) return;
        // State "2" or "3" uses only the doctor, hospital and visit-time fields of the compact
        // panel; the other labels are left unset.
        if ("2".equals(visitInfo.getState()) || "3".equals(visitInfo.getState())) {
            llVisitIng.setVisibility(View.VISIBLE);
            svOther.setVisibility(View.GONE);
            setTitle("我的就诊");
            tvName.setText(visitInfo.getNickName());
            tvProfessionName.setText(visitInfo.getPositionalName());
            tvMajorName.setText(visitInfo.getHasName());
            tvHospitalName.setText(visitInfo.getHiName());
            tvVisitTimeIng.setText(visitInfo.getSeeDate());
        } else {
            llVisitIng.setVisibility(View.GONE);
            svOther.setVisibility(View.VISIBLE);
            // With no recommended doctor, the two lines show the doctor's name and position.
            // Otherwise they show the current doctor and the doctor requested as a replacement.
            if (TextUtils.isEmpty(visitInfo.getRecommendDoctorName())) {
                tvDocorName.setText("医生姓名：" + visitInfo.getNickName());
                tvChangeDoctorName.setText("工作职称：" + visitInfo.getPositionalName());
            } else {
                tvDocorName.setText("现就诊医生：" + visitInfo.getNickName());
                tvChangeDoctorName.setText("申请更换医生：" + visitInfo.getRecommendDoctorName());
            }
            tvMajor.setText("医疗分支：" + visitInfo.getHasName());
            tvHospital.setText("所属医院：" + visitInfo.getHiName());
            tvTaocanName.setText("套餐名称：" + visitInfo.getTitle());
            tvTaocanContent.setText(visitInfo.getDescription());
            tvPatientName.setText("患者姓名：" + visitInfo.getName());
            tvPatientPhone.setText("联系电话：" + visitInfo.getMobile());
            // The sex string "1" is shown as 男. Any other value, including null, is shown as 女.
            tvPatientSex.setText("性别：" + ("1".equals(visitInfo.getSex()) ? "男" : "女"));
            tvPatientAge.setText("年龄：" + visitInfo.getAge() + "岁");
            tvVisitName.setText("诊疗名称：" + visitInfo.getTitle());
            tvVisitResult.setText("诊疗结果：" + visitInfo.getDiagnoseResult());
            // Precondition: createDate must be a numeric string. Long.parseLong throws
            // NumberFormatException on null, empty or non-digit text.
            tvCompleteTime.setText("完成时间：" + DateUtils.longToString(Long.parseLong(visitInfo.getCreateDate())));
            if (!TextUtils.isEmpty(visitInfo.getSeeDate())) {
                // seeDate is expected to look like "<date> <time>". The part before the first
                // space fills the date label and the part after it fills the time label, so it
                // must contain at least one space.
                String[] dates = visitInfo.getSeeDate().split(" ");
                tvVisitDate.setText("就诊日期：" + dates[0]);
                tvVisitTime.setText("就诊时间：" + dates[1]);
            } else {
                tvVisitDate.setText("就诊日期：--");
                tvVisitTime.setText("就诊时间：--");
            }
            // isRecommend "1" checks the first radio button. Any other value, null included,
            // checks the second.
            if ("1".equals(visitInfo.getIsRecommend())) rbChangeDoctor1.setChecked(true);
            else rbChangeDoctor2.setChecked(true);

            // Baseline visibility for the full view. The cases below only change what differs from
            // it, and a state with no case (for example "7") keeps this baseline along with the
            // title set in initView.
            tvReason.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            llResult.setVisibility(View.GONE);
            llVisitPlan.setVisibility(View.VISIBLE);

            switch (visitInfo.getState()) {
                case "0":
                    setTitle("预约就诊服务—申请中");
                    tvCommit.setText("取消申请");
                    break;
                case "1":
                    setTitle("预约就诊服务—申请成功");
                    tvCommit.setText("取消申请");

                    break;
                // State "4" means the user cancelled, so the reason text is fixed rather than
                // taken from the server.
                case "4":
                    tvReason.setVisibility(View.VISIBLE);
                    tvReason.setText("取消原因：您已取消该预约");
                    setTitle("预约就诊服务—申请失败");
                    tvCommit.setText("选择其他医生预约");
                    break;
                // States "5" and "6" share one branch. The server's cancelReason is used when
                // present; otherwise a generic failure message is shown.
                case "5":
                case "6":
                    tvReason.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(visitInfo.getCancelReason())) {
                        tvReason.setText("取消原因：" + visitInfo.getCancelReason());
                    } else {
                        tvReason.setText("取消原因：很抱歉通知您，您预约的医生服务失败，请选择其他医生预约服务。");
                    }
                    setTitle("预约就诊服务—申请失败");
                    tvCommit.setText("选择其他医生预约");
                    break;
                // State "8" is the finished visit. The result section replaces the visit plan, and
                // the commit button is hidden, so its cancel or rebook action is unreachable.
                case "8":
                    setTitle("就诊服务详情");
                    tvPrice.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                    llVisitPlan.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * All three buttons act on the loaded state. tv_complete finishes the visit only in state "3".
     * tv_commit rebooks in states "4", "5" and "6" and cancels in any other state. tv_upload opens
     * the case upload screen for this booking's patient.
     */
    @OnClick({R.id.tv_complete, R.id.tv_commit, R.id.tv_upload})
    public void onViewClicked(View view) {
        // details not loaded yet
        if (null == visitInfo) return;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_complete:
                if ("3".equals(visitInfo.getState())) visitFinish();
                else showToast("等待医生完成就诊");
                break;
            case R.id.tv_commit:
                // Failed or cancelled bookings ("4" to "6") open HospitalActivity with from="4" to
                // pick another doctor. Every other state sends a cancel request for this booking.
                if ("4".equals(visitInfo.getState()) || "5".equals(visitInfo.getState()) || "6".equals(visitInfo.getState())) {
                    bundle.putString("from", "4");
                    skipAct(HospitalActivity.class, bundle);
                } else {
                    cancelApply();
                }
                break;
            case R.id.tv_upload:
                // The case upload screen is keyed by the patient id from the loaded detail, not by
                // the booking id.
                bundle.putString("memberPatientId", visitInfo.getMemberPatientId());
                skipAct(CaseUploadTypeActivity.class, bundle);
                break;
        }
    }

    // 完成就诊
    private void visitFinish() {
        // Marks the booking finished on the server. On success it shows a toast and closes this
        // screen. On failure nothing happens, and the screen stays as it was.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://api.example/treatHeartFront/rest/see/order/finish.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int tag, BaseBean bean) {
                showToast("完成就诊");
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int tag) {

            }
        }, BaseBean.class);

    }

    // 取消预约
    private void cancelApply() {
        // Cancels the booking by id and closes the screen on success. A failed request leaves the
        // screen and the stored state unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params).setUrl("https://api.example/treatHeartFront/rest/see/order/cancel.do").build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int tag, BaseBean bean) {
                finish();
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int tag) {

            }
        }, BaseBean.class);
    }

}
