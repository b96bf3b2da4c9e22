/*
 * Books a visit with one doctor. It shows the doctor passed in the intent and lets the user pick a
 * service package, a patient and a visit time on other screens, then posts the booking. Each
 * picker is started with its own request code (101 package, 102 patient, 103 time).
 * onActivityResult stores each returned choice in the fields and labels that commit later reads.
 * commit requires a patient and a time before sending. On success, a dialog opens MyVisitActivity;
 * a result code of -5 instead offers to open SymptomFilterActivity for the chosen patient.
 */
package com.garteno.concentrate.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.login.SymptomFilterActivity;
import com.garteno.concentrate.ui.person.MyVisitActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;
import com.qinq.library.widget.dialog.SureDialog;
import com.qinq.library.widget.dialog.ToastMsgDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class OrderVisitActivity extends BaseTitleActivity {
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_technical)
    TextView tvTechnical;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_visit_time)
    TextView tvVisitTime;
    @BindView(R.id.tv_menu_name)
    TextView tvMenuName;
    @BindView(R.id.tv_menu_info)
    TextView tvMenuInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.fl_pick_group)
    FrameLayout flPickGroup;
    @BindView(R.id.fl_pick_patient)
    FrameLayout flPickPatient;
    @BindView(R.id.fl_visit_time)
    FrameLayout flVisitTime;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_patient)
    LinearLayout llPatient;

    //医生信息
    private UserDataBean.UserBean doctorInfo;
    /**
     * Taken from doctorInfo in initView. It is sent to DoctorVisitTimeActivity and again with the
     * booking.
     */
    private String doctorId;

    //套餐信息
    private ServerOrderListDataBean.ServerOrderBean serverOrderBean;
    /**
     * Set only when request 101 returns. commit sends it as setMealOrderId without checking it.
     */
    private String setMealId;
    //就诊人信息
    private PatientListDataBean.PatientBean patientBean;
    /**
     * Set together with patientBean when request 102 returns. commit refuses to send while it is
     * empty.
     */
    private String memberPatientId;
    //就诊时间
    private String seeDate;
    //是否推荐
    private String isRecommend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_visit);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The intent must carry a Serializable UserBean under "doctorInfo". Its id, nick name,
        // title, group and hospital name fill the header.
        doctorInfo=(UserDataBean.UserBean) getIntent().getExtras().getSerializable("doctorInfo");
        doctorId=doctorInfo.getId();
        tvDoctorName.setText(doctorInfo.getNickName());
        tvTechnical.setText(doctorInfo.getPositionalName());
        tvGroupName.setText(doctorInfo.getHasName());
        tvHospital.setText(doctorInfo.getHiName());
        setTitle("预约就诊服务");
        setBack();
    }

    @Override
    public void bindEvent() {

    }
    @OnClick({R.id.fl_pick_group, R.id.fl_pick_patient, R.id.fl_visit_time, R.id.tv_commit})
    public void onViewClicked(View view) {
        // A fresh bundle is made for each click, but only the package and time branches put
        // anything in it.
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.fl_pick_group:
                // The doctor's positional id goes to the package screen, whose choice comes back
                // under request code 101.
                bundle.putString("positionalId",doctorInfo.getPositionalId());
                skipActForResult(ServerMenuAccessActivity.class,bundle,101);
                break;
            case R.id.fl_pick_patient:
                // The patient list is opened with no extras and answers under request code 102.
                skipActForResult(PatientListActivity.class,102);

                break;
            case R.id.fl_visit_time:
                bundle.putString("doctorId",doctorId);
                skipActForResult(DoctorVisitTimeActivity.class,bundle,103);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The time is read back from the label, because onActivityResult writes the chosen time
        // only to tvVisitTime.
        seeDate = tvVisitTime.getText().toString().trim();
        // The patient is checked before the time, so when both are missing only the patient prompt
        // appears.
        if (TextUtils.isEmpty(memberPatientId)) {
            showToast("请选择患者");
            return;
        }
        if (TextUtils.isEmpty(seeDate)) {
            showToast("请选择就诊时间");
            return;
        }
        // The checkbox maps to "1" when checked and "0" otherwise.
        isRecommend = "0";
        if (cbCheck.isChecked()) {
            isRecommend = "1";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("setMealOrderId", setMealId);
        params.put("memberPatientId", memberPatientId);
        params.put("seeDate", seeDate);
        params.put("isRecommend", isRecommend);
        params.put("doctorId", doctorId);

        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.clinic-service.example/treatHeartFront/rest/see/order/add.do").build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        ToastMsgDialog dialog = new ToastMsgDialog(mContext);
                        dialog.setTittle("预约就诊提示");
                        dialog.setMessage("提交成功，等待确认，可以在 个人中心-我的就诊 中查询确认情况");
                        dialog.setYesOnclickListener("确定", new ToastMsgDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                skipAct(MyVisitActivity.class);
                                // finishActivityExcept is given MainActivity and the
                                // MyVisitActivity just started, as the classes to keep.
                                List<Class<?>> clss=new ArrayList<>();
                                clss.add(MainActivity.class);
                                clss.add(MyVisitActivity.class);
                                ActivityPageManager.getInstance().finishActivityExcept(clss);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {
                        // Only result -5 is acted on. The dialog's handler reads patientBean,
                        // which is set together with memberPatientId, so the empty check in commit
                        // means it is non-null here.
                        if(-5 == bean.getResult()){
                            SureDialog dialog = new SureDialog(mContext);
                            dialog.setMessage("该患者还没有诊前评估，是否评估?");
                            dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // Sends the patient's id and a "from" value of "10" to
                                    // SymptomFilterActivity.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("memberPatientId",patientBean.getId());
                                    bundle.putString("from", "10");
                                    skipAct(SymptomFilterActivity.class, bundle);
                                }
                            });
                            dialog.show();
                        }
                    }
                }, BaseBean.class);

    }

    private void pickTime() {
        String time = tvVisitTime.getText().toString();
        Calendar ca = Calendar.getInstance();
        if (!TextUtils.isEmpty(time)){
            ca.setTime(DateUtils.parse(time,"yy-MM-dd HH:mm"));
        }
        Calendar minDate = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(mContext, 0, 3);
        picker.setTitleText("选择时间和日期");
        picker.setDateRangeStart(minDate.get(Calendar.YEAR),minDate.get(Calendar.MONTH)+1, minDate.get(Calendar.DAY_OF_MONTH));
        picker.setDateRangeEnd(2025, 12, 31);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));

        picker.setSelectedItem(ca.get(Calendar.YEAR),ca.get(Calendar.MONTH)+1,ca.get(Calendar.DAY_OF_MONTH),ca.get(Calendar.HOUR_OF_DAY),ca.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                String time=year+"-"+month+"-"+day+" "+hour+":"+minute;
                tvVisitTime.setText(time);
            }
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled picker leaves the earlier
        // choice and its display unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The package comes back as a Serializable under "ServerOrderBean". Its id becomes
            // setMealId, and llMenu is made visible to show its title and description.
            serverOrderBean = (ServerOrderListDataBean.ServerOrderBean) data.getExtras().getSerializable("ServerOrderBean");
            setMealId=serverOrderBean.getId();
            llMenu.setVisibility(View.VISIBLE);
            tvMenuName.setText("套餐名称："+serverOrderBean.getTitle());
            tvMenuInfo.setText("服务内容："+serverOrderBean.getDescription());
        }
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            // The patient comes back as a Serializable under "patientBean". This sets both
            // patientBean and memberPatientId and reveals llPatient.
            patientBean = (PatientListDataBean.PatientBean) data.getExtras().getSerializable("patientBean");
            memberPatientId=patientBean.getId();
            llPatient.setVisibility(View.VISIBLE);
            tvName.setText("患者姓名："+patientBean.getName());
            // A sex of "1" shows 男; any other value, null included, shows 女.
            tvSex.setText("性别："+("1".equals(patientBean.getSex())?"男":"女"));
            tvPhone.setText("联系电话："+patientBean.getMobile());
            // The age is wrapped in a prefix and suffix; for example, 30 is shown as 年龄：30岁.
            tvAge.setText("年龄："+patientBean.getAge()+"岁");
        }
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            // This local shadows the field. Only the label is updated here, and commit copies the
            // label into the field.
            String seeDate = data.getStringExtra("seeDate");
            tvVisitTime.setText(seeDate);
        }
    }
}
