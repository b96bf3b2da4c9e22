/*
 * Lists consultation items with each item's title and description. It binds the same two views as
 * ExaminationAdapter, but over ExamineCollectBean items.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamineCollectDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 咨询列表
 */

public class ExamineCollectAdapter extends BaseRecylerAdapter<ExamineCollectDataBean.ExamineCollectBean> {
    public ExamineCollectAdapter(Context context, List<ExamineCollectDataBean.ExamineCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // This adapter sets no listeners on the row.
        ExamineCollectDataBean.ExamineCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
    }
}
