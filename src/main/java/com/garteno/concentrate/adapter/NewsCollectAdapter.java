/*
 * Shows each collected news article with its title, creation date and a cover image that Glide
 * loads from the image URL path.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.NewsCollectDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class NewsCollectAdapter extends BaseRecylerAdapter<NewsCollectDataBean.NewsCollectBean> {


    public NewsCollectAdapter(Context context, List<NewsCollectDataBean.NewsCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        NewsCollectDataBean.NewsCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        // The creation date goes in as the raw string, without the long-to-date conversion that
        // some other adapters apply.
        holder.setText(R.id.tv_time, entity.getCreateDate());
        Glide.with(context)
                .load(entity.getImgUrlPath())
                .into(holder.getImageView(R.id.iv_img));
    }
}
