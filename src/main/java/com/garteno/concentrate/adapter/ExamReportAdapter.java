/*
 * Lists exam reports, showing each report's name, a device number and a creation date, each after
 * a fixed label.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamReportDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 检查报告
 */

public class ExamReportAdapter extends BaseRecylerAdapter<ExamReportDataBean.ExamReportBean> {
    public ExamReportAdapter(Context context, List<ExamReportDataBean.ExamReportBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ExamReportDataBean.ExamReportBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, "报告名称：" + entity.getReport());
        // The device number label is filled from getMemberEquipmentId.
        holder.setText(R.id.tv_code, "设备编号：" + entity.getMemberEquipmentId());
        holder.setText(R.id.tv_time, "创建日期：" + entity.getCreateDate());
    }
}
