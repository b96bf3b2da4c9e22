/*
 * Lists ECG service devices with their name, number, patient, service status and expiry date. A
 * status of "2" shows as in service, and any other value, including null, shows as stopped.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamineDeviceDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 心电服务列表（包含心电服务订单,心电服务停止）
 */

public class HeartDeviceAdapter extends BaseRecylerAdapter<ExamineDeviceDataBean.ExamineDeviceBean> {
    public HeartDeviceAdapter(Context context, List<ExamineDeviceDataBean.ExamineDeviceBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ExamineDeviceDataBean.ExamineDeviceBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, "设备名称：" + entity.getTitle());
        holder.setText(R.id.tv_code, "设备编号：" + entity.getEqmtNo());
        holder.setText(R.id.tv_name, "服务患者：" + entity.getUserName());
        TextView tv_state = holder.getTextView(R.id.tv_state);
        // Comparing from the literal side means a null status falls to the stopped branch instead
        // of throwing.
        if ("2".equals(entity.getStatus())) {
            tv_state.setText("设备状态：服务中");
        } else {
            tv_state.setText("设备状态：已停止");
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // dash placeholder.
        if (TextUtils.isEmpty(entity.getEndDate())) {
            holder.setText(R.id.tv_time, "有效期至：- -");
        } else {
            holder.setText(R.id.tv_time, "有效期至：" + entity.getEndDate());
        }
    }
}
