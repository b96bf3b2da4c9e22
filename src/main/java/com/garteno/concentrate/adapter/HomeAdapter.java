/*
 * Lists home-page news items, showing each item's title and creation date and loading its image
 * URL into iv_img with Glide.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.NewsDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 *首页
 */

public class HomeAdapter extends BaseRecylerAdapter<NewsDataBean.NewsBean> {
    public HomeAdapter(Context context, List<NewsDataBean.NewsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        NewsDataBean.NewsBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        // The date string is shown exactly as the bean provides it, with no formatting.
        holder.setText(R.id.tv_time,  entity.getCreateDate());
        Glide.with(context).load(entity.getImgUrlPath()).into(holder.getImageView(R.id.iv_img));
    }
}
