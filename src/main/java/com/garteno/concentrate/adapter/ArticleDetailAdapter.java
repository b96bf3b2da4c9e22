/*
 * Fills each row of a similar-articles list with the article's title, description and creation
 * date, and loads its image URL into iv_img with Glide.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ArticalDetailDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 文章详情-相似文章适配器
 */

public class ArticleDetailAdapter extends BaseRecylerAdapter<ArticalDetailDataBean.ListBean> {
    public ArticleDetailAdapter(Context context, List<ArticalDetailDataBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ArticalDetailDataBean.ListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        holder.setText(R.id.tv_time, entity.getCreateDate());
        // Rows are recycled, so loading into the same ImageView on each bind replaces the request
        // left over from the row it showed before.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
