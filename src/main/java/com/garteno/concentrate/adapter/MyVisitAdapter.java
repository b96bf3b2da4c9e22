/*
 * Binds each visit order into a row showing the patient, doctor and service package, plus a
 * coloured status label chosen from the order's state code. States 2, 3 and 8 hide the label, and
 * the other cases set both its text and its colour.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.VisitOrderListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class MyVisitAdapter extends BaseRecylerAdapter<VisitOrderListDataBean.VisitOrderBean> {



    public MyVisitAdapter(Context context, List<VisitOrderListDataBean.VisitOrderBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        VisitOrderListDataBean.VisitOrderBean entity = mDatas.get(position);
        holder.setText(R.id.tv_patient_name, "患者姓名：" + entity.getNickName());
        holder.setText(R.id.tv_doctor_name, "就诊医生：" + entity.getName());
        holder.setText(R.id.tv_server_name, "套餐服务：" + entity.getTitle());

        TextView tv_type = holder.getTextView(R.id.tv_type);
        // Visibility is reset first because rows are recycled: a row hidden for state 2, 3 or 8
        // would otherwise stay hidden when rebound to an order in another state.
        tv_type.setVisibility(View.VISIBLE);
        // getState must not return null, since a switch on a String throws NullPointerException
        // for null.
        switch (entity.getState()) {
            case "0"://申请中
                tv_type.setText("申请中");
                tv_type.setTextColor(Color.parseColor("#a0bc32"));
                break;
            case "1"://申请成功
                tv_type.setText("申请成功");
                tv_type.setTextColor(Color.parseColor("#6bd6d9"));
                break;
            case "2":
                tv_type.setVisibility(View.GONE);
                break;
            case "3":
                tv_type.setVisibility(View.GONE);
                break;
            // States 4, 5 and 6 share colour #f4a37c and differ only in text; states 1 and 7
            // likewise share #6bd6d9.
            case "4":
                tv_type.setText("患者取消");
                tv_type.setTextColor(Color.parseColor("#f4a37c"));
                break;
            case "5":
                tv_type.setText("医生取消");
                tv_type.setTextColor(Color.parseColor("#f4a37c"));
                break;
            case "6":
                tv_type.setText("申请失败");
                tv_type.setTextColor(Color.parseColor("#f4a37c"));
                break;
            case "7":
                tv_type.setText("已推荐其他医生");
                tv_type.setTextColor(Color.parseColor("#6bd6d9"));
                break;
            case "8":
                tv_type.setVisibility(View.GONE);
                break;
        }


    }
}
