/*
 * Binds examination list items to rows, showing each item's title and description as given.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExamineListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ExaminationAdapter extends BaseRecylerAdapter<ExamineListDataBean.ExamineBean> {
    public ExaminationAdapter(Context context, List<ExamineListDataBean.ExamineBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Only title and description are read from each ExamineBean, and no click handling is
        // bound to the row.
        ExamineListDataBean.ExamineBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
    }
}
