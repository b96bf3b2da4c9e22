/*
 * Shows one patient case report passed in through the intent. The examine date goes into a text
 * view. The report's comma-separated image URL string is split into a list that a vertical
 * RecyclerView shows one image row per entry.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.CaseReportImgAdapter;
import com.garteno.concentrate.entity.MyCaseDataBean;
import com.qinq.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CaseReportDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    private CaseReportImgAdapter adapter;
    private List<String> list = new ArrayList<>();
    private MyCaseDataBean.MyCaseBean report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_case_report_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("患者病历详情");
        setBack();
        // Requires the intent to carry extras with a serializable MyCaseBean under "report".
        // Without extras, getExtras() returns null and this line throws.
        report = (MyCaseDataBean.MyCaseBean) getIntent().getExtras().getSerializable("report");
        // A null or empty imageUrl gives an empty array, so no rows are shown. For example,
        // "a.jpg,b.jpg" gives two rows, and split drops trailing empty parts, so "a.jpg," gives
        // one.
        String[] imgs = TextUtils.isEmpty(report.getImageUrl()) ? new String[0] : report.getImageUrl().split(",");
        list.addAll(Arrays.asList(imgs));
        adapter = new CaseReportImgAdapter(mContext, list, R.layout.item_case_report_img);
        rcvImg.setLayoutManager(new LinearLayoutManager(mContext));
        rcvImg.setAdapter(adapter);
        tvTime.setText(report.getExamineDate());

    }


    @Override
    public void bindEvent() {


    }
}
