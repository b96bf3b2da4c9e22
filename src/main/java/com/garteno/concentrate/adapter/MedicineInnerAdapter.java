/*
 * Lists plain strings, one per row, by writing the string at each position into the row's tv_time
 * text view; the data list and row layout are passed unchanged to the base adapter.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 用药时间
 */
public class MedicineInnerAdapter extends BaseRecylerAdapter<String> {
    public MedicineInnerAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_time, mDatas.get(position));
    }
}
