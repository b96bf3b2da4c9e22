/*
 * Lists ECG service orders with their name, order number and patient, plus a state line whose
 * wording depends on the type string set through setType. Type "1" shows device activation status.
 * Any other type, including null before setType is called, shows order usage status.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.HeartProofDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 心电服务列表（包含心电服务订单,心电服务停止）
 */

public class HeartProofAdapter extends BaseRecylerAdapter<HeartProofDataBean.HeartProofBean> {
    private String type;

    public HeartProofAdapter(Context context, List<HeartProofDataBean.HeartProofBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HeartProofDataBean.HeartProofBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, "设备名称：" + entity.getName());
        holder.setText(R.id.tv_code, "订单编号：" + entity.getOrderSn());
        holder.setText(R.id.tv_name, "服务患者：" + entity.getUserName());
        TextView tv_state = holder.getTextView(R.id.tv_state);
        // In both modes, state "1" gives the pending label and any other state gives the done
        // label. For example, type 1 with state 2 shows 设备状态：已激活.
        if ("1".equals(type)) {
            if ("1".equals(entity.getState())) {
                tv_state.setText("设备状态：待激活");
            } else {
                tv_state.setText("设备状态：已激活");
            }
        } else {
            if ("1".equals(entity.getState())) {
                tv_state.setText("订单状态：待使用");
            } else {
                tv_state.setText("订单状态：已使用");
            }
        }

    }

    /**
     * Does not refresh the rows, so call it before binding, or notify the adapter afterwards, for
     * the new wording to show.
     */
    public void setType(String type) {
        this.type = type;
    }
}
