/*
 * Shows a list of image URL strings, one per row: the list and row layout id go straight to the
 * base adapter, and convert uses Glide to load the string at the row's position into that row's
 * iv_img view.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 病历图片列表
 */
public class CaseReportImgAdapter extends BaseRecylerAdapter<String> {
    public CaseReportImgAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Glide.with(context).load(mDatas.get(position)).into(holder.getImageView(R.id.iv_img));
    }
}
