/*
 * Shows one image per row, and every row loads the same fixed remote image URL with Glide.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ConsultAdapter extends BaseRecylerAdapter<String> {
    public ConsultAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // The strings in the list are not read, so only the list's size matters, since it sets how
        // many rows appear.
        Glide.with(context).load("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2951653879,3137477265&fm=27&gp=0.jpg").into(holder.getImageView(R.id.iv_img));
    }
}
