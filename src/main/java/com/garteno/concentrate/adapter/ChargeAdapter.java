/*
 * Lists charge detail items, putting each item's title in tv_name and its content string in
 * tv_price.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamineInfoDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 收费明细
 */

public class ChargeAdapter extends BaseRecylerAdapter<ExamineInfoDataBean.DataBean.ChargeListBean> {
    public ChargeAdapter(Context context, List<ExamineInfoDataBean.DataBean.ChargeListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ExamineInfoDataBean.DataBean.ChargeListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getTitle());
        // The price column shows the content field as it is, with no number formatting or currency
        // added.
        holder.setText(R.id.tv_price, entity.getContent());
    }
}
