/*
 * Lists a member's patient medical records with paging, pull-to-refresh and four filters: patient,
 * report-name keyword, start date and end date. The search box, the patient picker and the two
 * date pickers set the filter fields, and each change calls refreshData. refreshData resets page
 * to 1 and calls getData, which adds only the filters that are not empty to the request. Tapping a
 * record opens its detail screen, and long-pressing one asks for confirmation before it is deleted
 * on the server and then removed from the list. The patient picker first fetches the member's
 * patients and then offers them after an "all patients" entry at index 0.
 */
package com.garteno.concentrate.ui.person;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyCaseAdapter;
import com.garteno.concentrate.entity.MyCaseDataBean;
import com.garteno.concentrate.entity.MyCasePatientDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;
import com.qinq.library.widget.dialog.SureDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyCaseActivity extends BaseTitleActivity {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @BindView(R.id.tv_pick_patient)
    TextView tvPickPatient;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_start_1)
    TextView tvTimeStart1;
    @BindView(R.id.tv_time_end_1)
    TextView tvTimeEnd1;

    /**
     * Next page to request; reset to 1 by refreshData and advanced only when a non-empty page
     * arrives.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * The adapter works on this same list instance, so rows are changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<MyCaseDataBean.MyCaseBean> list = new ArrayList<>();

    private MyCaseAdapter adapter;

    /**
     * Current filters; a null or empty value is left out of the list request.
     */
    private String memberPatientId, reportName, startDate, endDate;
    /**
     * Last patient list fetched; pickPatients reads from it at index minus one, because of the
     * leading "all" entry.
     */
    private List<MyCasePatientDataBean.MyCasePatientBean> patients;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_case);
        // Binding after setContentView ensures the annotated views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("患者病历管理");
        setBack();
        adapter = new MyCaseAdapter(mContext, list, R.layout.item_my_case);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The whole record is passed under "report" for the detail screen to read.
                bundle.putSerializable("report", list.get(position));
                skipAct(CaseReportDetailActivity.class, bundle);
            }
        });
        adapter.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // The record is deleted only when the user confirms.
                final SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("是否删除该病历？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Uses the position from the long-press, which was captured before the
                        // dialog opened.
                        deleteCase(position);
                    }
                });
                dialog.show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    getData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        //延时100毫秒后自动刷新，触发onRefreshBegin加载第一页
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void deleteCase(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", list.get(position).getId());
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.heart-care.example/treatHeartFront/rest/member/patient/medical/delete.do")
                .build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // Removes the row at the captured position only after the server reports success.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(BaseBean bean, Exception error, int id) {

            }
        }, BaseBean.class);

    }

    /**
     * Builds the request from the current page and the filters; every filter change and every
     * load-more comes through here.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        if (!TextUtils.isEmpty(memberPatientId)) {
            params.put("memberPatientId", memberPatientId);
        }
        if (!TextUtils.isEmpty(reportName)) {
            params.put("reportName", reportName);
        }
        //开始日期晚于结束日期时不请求
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) &&
                DateUtils.parse(startDate, "yyyy-MM-dd").getTime() > DateUtils.parse(endDate, "yyyy-MM-dd").getTime()) {
            // The request is skipped, so refreshComplete is called here to close the pull header
            // that no response will close.
            showToast("开始日期不能晚于结束日期");
            mPtrFrame.refreshComplete();
            return;
        }
        // Dates are sent in the year-month-day form built by the picker and parsed by the check
        // above.
        if (!TextUtils.isEmpty(startDate)) {
            params.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("endDate", endDate);
        }
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-care.example/treatHeartFront/rest/member/patient/medical/list.do")
                .build().call(new HttpCallBack<MyCaseDataBean>() {
            @Override
            public void successful(String response, int id, MyCaseDataBean bean) {
                // page 1 means a refresh or a new filter, so the old rows are dropped.
                if (page == 1) {
                    list.clear();
                }
                // An empty or missing page leaves page and pages unchanged, so the next load-more
                // asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // Example: with pages 4, load-more keeps requesting until page reaches 5, when
                    // onLoadMoreBegin shows the no-more-data toast.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MyCaseDataBean bean, Exception error, int id) {

            }
        }, MyCaseDataBean.class);

    }

    private void refreshData() {
        // Starting over at page 1 makes getData's success handler replace the list instead of
        // appending to it.
        page = 1;
        getData();
    }

    private void findPatientList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());

        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.heart-care.example/treatHeartFront/rest/member/patient/findPatientList.do").build().call(new HttpCallBack<MyCasePatientDataBean>() {
            @Override
            public void successful(String response, int id, MyCasePatientDataBean bean) {
                // Stored for pickPatients; the picker opens only when at least one patient came
                // back, so an empty result does nothing.
                patients = bean.getData();
                if (patients != null && patients.size() > 0) {
                    pickPatients();
                }
            }

            @Override
            public void defeated(MyCasePatientDataBean bean, Exception error, int id) {

            }
        }, MyCasePatientDataBean.class);

    }

    @Override
    public void bindEvent() {
        // The search runs when the Enter key is released; an empty query only shows a toast and
        // keeps the previous reportName.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String title = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        showToast("请输入搜索内容");
                    } else {
                        reportName = title;
                        refreshData();
                    }
                }
                // Returning false leaves the key event unconsumed, so other handling of Enter
                // still happens.
                return false;
            }
        });
    }


    @OnClick({R.id.tv_commit, R.id.tv_pick_patient, R.id.tv_time_start_1, R.id.tv_time_end_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The plain tv_commit button opens the upload flow with no extras.
                skipAct(CaseUploadTypeActivity.class); //新上传病历
                break;
            case R.id.tv_pick_patient://选择患者信息
                findPatientList();
                break;

            case R.id.tv_time_start_1:
                pickDate("1");
                break;
            case R.id.tv_time_end_1:
                pickDate("2");
                break;
        }
    }

    private void pickDate(final String type) {
        // type "1" is the start date and "2" is the end date; the current label gives the initial
        // selection.
        String time = tvTimeStart1.getText().toString();
        if ("2".equals(type)) {
            time = tvTimeEnd1.getText().toString();
        }
        final Calendar minDate, curCa;
        minDate = Calendar.getInstance();
        curCa = Calendar.getInstance();
        // An empty label leaves the picker at the current date and time.
        if (!TextUtils.isEmpty(time)) {
            curCa.setTime(DateUtils.parse(time, "yy-MM-dd"));
        }

        DateTimePicker picker = new DateTimePicker(mContext, 0, -1);
        picker.setTitleText("选择时间和日期");
        if ("2".equals(type)) { //选择结束时间时，不能早于今天
            // Calendar.MONTH is zero-based, hence the +1; only the end date is limited to today or
            // later.
            picker.setDateRangeStart(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) + 1, minDate.get(Calendar.DAY_OF_MONTH));
        }
        // The upper bound is 31 December, ten years after the current year.
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 10, 12, 31);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Year, month, day, hour and minute are all preselected from curCa, with the month again
        // shifted by one.
        picker.setSelectedItem(curCa.get(Calendar.YEAR), curCa.get(Calendar.MONTH) + 1, curCa.get(Calendar.DAY_OF_MONTH), curCa.get(Calendar.HOUR_OF_DAY), curCa.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Only year, month and day are kept, joined with "-" into the same form getData
                // compares and sends.
                String date = year + "-" + month + "-" + day;
                if ("1".equals(type)) {
                    tvTimeStart1.setText(date);
                    startDate = date;
                } else {
                    tvTimeEnd1.setText(date);
                    endDate = date;
                }
                // Any new date restarts paging, so the list reflects the new range from page 1.
                refreshData();
            }
        });
        picker.show();
    }

    /**
     * 选择患者名称列表
     */
    public void pickPatients() {
        List<String> data = new ArrayList<>();
        for (MyCasePatientDataBean.MyCasePatientBean bean : patients) {
            data.add(bean.getName());
        }
        // "All patients" is inserted at index 0 after the names are added, so every patient moves
        // up one index.
        data.add(0, "全部患者");
        OptionPicker picker = new OptionPicker(this, data);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0f);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        // Index 1 is the first real patient, and it exists because the picker opens only when
        // patients is not empty.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // index counts picker entries; for example, index 2 selects patients.get(1).
                tvPickPatient.setText(item);
                //第0项为全部患者，不按患者筛选
                memberPatientId = index == 0 ? null : patients.get(index - 1).getId();
                refreshData();
            }
        });
        picker.show();
    }
}
