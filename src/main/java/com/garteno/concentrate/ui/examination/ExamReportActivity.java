/*
 * Lists monitoring data reports for one member device, with pull-to-refresh paging and an optional
 * date filter. Refresh and date selection both go through refreshData, which resets `page` to 1
 * and calls getData. getData sends the member, device, page and optional `createDate`, then fills
 * the `list` that the adapter shares. Tapping a row opens the report in a web screen, and picking
 * a date in the dialog stores the filter, shows it in `tvTime` and reloads.
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ExamReportAdapter;
import com.garteno.concentrate.entity.ExamReportDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ExamReportActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private int page = 1;
    /**
     * Page count from the last non-empty response; with `page` it gates load-more in the same way
     * as the proof list.
     */
    private int pages = 1;
    /**
     * Date filter text; while it is null or empty, no createDate parameter is sent.
     */
    private String createDate;
    /**
     * Sent with every request; it comes from the launching intent's extras.
     */
    private String memberEquipmentId;
    private List<ExamReportDataBean.ExamReportBean> list = new ArrayList<>();
    private ExamReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_exam_report);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() is used without a null check, so the intent must carry extras.
        memberEquipmentId = getIntent().getExtras().getString("memberEquipmentId");
        setTitle("监测数据报告列表");
        setBack();
        adapter = new ExamReportAdapter(mContext, list, R.layout.item_exam_report);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's report value is opened as the web page, titled as the report detail.
                WebActivity.start(mContext, list.get(position).getReport(), "监测数据报告详情");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: if `pages` is 2 and page 2 has loaded, `page` is 3 > 2, so a toast is
                // shown and the footer closes without a request.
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
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", "" + page);
        params.put("pageSize", "15");
        // The filter is optional: an empty `createDate` falls back to the unfiltered list.
        if (!TextUtils.isEmpty(createDate))
            params.put("createDate", createDate);
        params.put("memberEquipmentId", memberEquipmentId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/member/equipment/notify/list.do")
                .build()
                .call(new HttpCallBack<ExamReportDataBean>() {
                    @Override
                    public void successful(String response, int id, ExamReportDataBean bean) {
                        // Only a first-page response replaces the rows; later pages are appended.
                        if (page == 1) {
                            list.clear();
                        }
                        // Counters move only when rows arrive, so an empty reply can be retried
                        // with the same `page`.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ExamReportDataBean bean, Exception e, int id) {
                    }
                }, ExamReportDataBean.class);
    }

    private void refreshData() {
        // Resetting `page` first means the response clears old rows, which matters when a new date
        // filter changes the results.
        page = 1;
        getData();
    }

    @Override
    public void bindEvent() {

    }

    @OnClick(R.id.ll_time)
    public void onViewClicked() {
        pickDate();
    }

    private void pickDate() {
        // The current label seeds the picker, so reopening it starts from the last chosen time
        // rather than now.
        String time = tvTime.getText().toString();
        Calendar curCa = Calendar.getInstance();
        // The label is parsed only when it is non-empty; otherwise the picker starts at the
        // current time.
        if (!TextUtils.isEmpty(time))
            curCa.setTime(DateUtils.parse(time, "yy-MM-dd HH:mm"));
        DateTimePicker picker = new DateTimePicker(mContext, 0, -1);
        picker.setTitleText("选择时间和日期");
        // The selectable range ends ten years after the current year, on 31 December.
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 10, 12, 31);
        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Calendar months start at 0 and the picker takes 1-based months, hence the +1; for
        // example, March is MONTH 2 and is passed as 3.
        picker.setSelectedItem(curCa.get(Calendar.YEAR), curCa.get(Calendar.MONTH) + 1, curCa.get(Calendar.DAY_OF_MONTH), curCa.get(Calendar.HOUR_OF_DAY), curCa.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined as year-month-day hour:minute, then shown and sent
                // as the filter on the reload.
                createDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                tvTime.setText(createDate);
                refreshData();
            }
        });
        picker.show();
    }
}
