/*
 * Shows each answer item's title in the tv_name view of its row. The adapter keeps no state beyond
 * the list handed to the base adapter.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamineInfoDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 回复内容
 */

public class AnswerAdapter extends BaseRecylerAdapter<ExamineInfoDataBean.DataBean.AnswerListBean> {
    public AnswerAdapter(Context context, List<ExamineInfoDataBean.DataBean.AnswerListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Only the title is read from each AnswerListBean.
        holder.setText(R.id.tv_name, mDatas.get(position).getTitle());
    }
}
