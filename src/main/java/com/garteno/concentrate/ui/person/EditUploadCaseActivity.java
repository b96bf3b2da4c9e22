/*
 * Uploads examination-report photos for one of the member's patients. initView reads the report
 * type and upload directory from the intent extras and sets up a list whose last entry is a
 * placeholder row. Tapping a row opens a one-image selector, and onActivityResult fills that row.
 * The patient row fetches the member's patients and shows a picker that sets memberPatientId,
 * while the time row sets examineDate. commit checks the patient, the date and that at least one
 * image exists, then compresses the images and posts them with the form values.
 */
package com.garteno.concentrate.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.AddImgAdapter;
import com.garteno.concentrate.constant.Configs;
import com.garteno.concentrate.entity.MyCasePatientDataBean;
import com.garteno.concentrate.utils.Utils;
import com.garteno.concentrate.view.CustomDateTimePicker;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.ImageCompressUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 上传病例
 */
public class EditUploadCaseActivity extends BaseTitleActivity {

    /**
     * Both come from the launching intent; reportTypeName falls back to 上传检查报告 when absent and
     * becomes the title.
     */
    private String reportTypeId;
    private String reportTypeName;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.ll_patient_name)
    LinearLayout llPatientName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Image paths in row order. After each pick of the last row a new Configs.Empty placeholder is
     * appended, so the real image count is size() - 1.
     */
    private List<String> imgs = new ArrayList<>();
    private AddImgAdapter addImgAdapter;
    /**
     * Row index of the last tapped item, read back in onActivityResult to know which entry the
     * chosen image replaces.
     */
    private int pickPosi = 0;
    private String imageUrl;
    private String memberPatientId;
    /**
     * Inserted into the upload file prefix as caseHistory/<uploadDir>/.
     */
    private String uploadDir;

    private List<MyCasePatientDataBean.MyCasePatientBean> patients;
    private String examineDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_upload_case);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        reportTypeId = getIntent().getExtras().getString("reportTypeId");
        reportTypeName = getIntent().getExtras().getString("reportTypeName", "上传检查报告");
        uploadDir = getIntent().getExtras().getString("uploadDir");
        setTitle(reportTypeName);
        setBack();
        setRight("确认上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        // Seeding the placeholder gives the list one tappable add row before any image exists.
        imgs.add(Configs.Empty);
        addImgAdapter = new AddImgAdapter(mContext, imgs, R.layout.item_add_img);
        addImgAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // pickPosi must be set before the selector starts, because the result arrives
                // later without a position of its own.
                pickPosi = position;
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, 2);
            }
        });
        rcvImg.setLayoutManager(new LinearLayoutManager(mContext));
        rcvImg.setAdapter(addImgAdapter);
    }

    /**
     * Each tap on the patient row makes a new request. The picker appears only when the response
     * holds at least one patient, and failures are ignored.
     */
    private void findPatientList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.backend.example/treatHeartFront/rest/member/patient/findPatientList.do")
                .build()
                .call(new HttpCallBack<MyCasePatientDataBean>() {
                    @Override
                    public void defeated(MyCasePatientDataBean dataBean, Exception exception, int id) {
                    }

                    @Override
                    public void successful(String response, int id, MyCasePatientDataBean dataBean) {
                        patients = dataBean.getData();
                        if (patients != null && patients.size() > 0) pickPatients();
                    }
                }, MyCasePatientDataBean.class);
    }

    private void commit() {
        if (TextUtils.isEmpty(memberPatientId)) {
            showToast("请选择患者");
            return;
        }
        if (TextUtils.isEmpty(examineDate)) {
            showToast("请选择时间");
            return;
        }

        // With only the placeholder present, size is 1, so at least one real image is required.
        if (imgs.size() <= 1) {
            showToast("请添加检查报告");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("reportTypeId", reportTypeId);
        params.put("memberPatientId", memberPatientId);
        params.put("examineDate", examineDate);

        // Every entry of imgs but the trailing placeholder is compressed, and all results go under
        // the single key imageUrl. files is one shorter than imgs.
        HashMap<String, File[]> imgFiles = new HashMap<>();
        File[] files = new File[imgs.size() - 1];
        for (int i = 0; i < imgs.size() - 1; i++) {
            files[i] = ImageCompressUtil.compressPic(mContext, new File(imgs.get(i)));
        }
        imgFiles.put("imageUrl", files);

        // Files are sent under caseHistory/<uploadDir>/ with the user's mobile passed as the extra
        // name. Failures are ignored and the screen stays open.
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setFiles(imgFiles)
                .setFilePrefix("caseHistory/" + uploadDir + "/")
                .setFileExtraName(Utils.getUser().getMobile())
                .setUrl("https://www.backend.example/treatHeartFront/rest/member/patient/medical/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void defeated(BaseBean dataBean, Exception exception, int id) {

                    }

                    @Override
                    public void successful(String response, int id, BaseBean dataBean) {
                        // On success, ActivityPageManager's finishLastIndexActivity is called with
                        // 2 rather than finish on this activity.
                        ActivityPageManager.getInstance().finishLastIndexActivity(2);
                    }
                }, BaseBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_patient_name, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_patient_name:
                findPatientList();
                break;
            case R.id.ll_time:
                pickTime();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first path is used. For example, with imgs as [a, Empty], tapping row 1
            // replaces Empty with the new path b; since 1 == size - 1, a fresh Empty is appended,
            // giving [a, b, Empty]. Tapping row 0 instead replaces a and appends nothing.
            if (path.size() > 0) {
                String imgPath = path.get(0);
                imgs.set(pickPosi, imgPath);
                if (pickPosi == imgs.size() - 1) {
                    imgs.add(Configs.Empty);
                }
                addImgAdapter.notifyDataSetChanged();
            }
        }
    }

    private void pickTime() {
        // The preselected moment is the parsed examineDate if one is set, otherwise now plus one
        // day. 24 * 3600 * 1000 is 86,400,000 ms, well within int range.
        Calendar ca = Calendar.getInstance();
        if (!TextUtils.isEmpty(examineDate)) {
            Date date = DateUtils.parse(examineDate, "yy-MM-dd");
            ca.setTime(date);
        } else {
            ca.setTime(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));
        }
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(new Date(System.currentTimeMillis() + 24 * 3600 * 1000));
        final CustomDateTimePicker picker = new CustomDateTimePicker(mContext, 0, -1, true);
        picker.setTitleText("选择时间和日期");
        // Calendar months are zero-based, hence the + 1 for the picker's one-based months. The
        // range runs from tomorrow's date to 31 December ten years after the current year.
        picker.setDateRangeStart(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) + 1, minDate.get(Calendar.DAY_OF_MONTH));
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 10, 12, 31);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));
        picker.setSelectedItem(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DAY_OF_MONTH), ca.get(Calendar.HOUR_OF_DAY), ca.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new CustomDateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The stored date joins the picked year, month and day strings as year-month-day;
                // the picked hour and minute are not kept.
                examineDate = year + "-" + month + "-" + day;
                tvTime.setText("检查日期：" + examineDate);
            }
        });
        picker.show();
    }

    /**
     * Picker labels are the patient names in response order, so the picked index maps straight
     * back into patients to get the id.
     */
    public void pickPatients() {
        List<String> names = new ArrayList<>();
        for (MyCasePatientDataBean.MyCasePatientBean patient : patients) {
            names.add(patient.getName());
        }
        OptionPicker picker = new OptionPicker(this, names);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvPatientName.setText(item);
                memberPatientId = patients.get(index).getId();
            }
        });
        picker.show();
    }

}
