/*
 * Binds each medical case record into three labelled text fields: case name, patient name and
 * examination date, each with a fixed Chinese prefix.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MyCaseDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class MyCaseAdapter extends BaseRecylerAdapter<MyCaseDataBean.MyCaseBean> {

    public MyCaseAdapter(Context context, List<MyCaseDataBean.MyCaseBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyCaseDataBean.MyCaseBean entity = mDatas.get(position);
        holder.setText(R.id.tv_case_name, "病历名称：" + entity.getShortZh());
        holder.setText(R.id.tv_nick_name, "患者姓名：" + entity.getName());
        // The examination date is appended as given, without formatting; a null value would show
        // as the text null through string concatenation.
        holder.setText(R.id.tv_time, "检查日期：" + entity.getExamineDate());

    }
}
