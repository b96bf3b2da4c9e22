/*
 * Binds news items to rows with a title, creation date and Glide-loaded image, reading only the
 * shared list.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.NewsDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class TradeConsultAdapter extends BaseRecylerAdapter<NewsDataBean.NewsBean> {

    public TradeConsultAdapter(Context context, List<NewsDataBean.NewsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        NewsDataBean.NewsBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // The image comes from getImgUrlPath, with no placeholder or error image set.
        Glide.with(context).load(entity.getImgUrlPath()).into(holder.getImageView(R.id.iv_img));
    }
}
