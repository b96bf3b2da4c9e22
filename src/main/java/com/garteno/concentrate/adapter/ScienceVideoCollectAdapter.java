/*
 * Binds collected science videos to rows with the same fields and layout ids as
 * ScienceArticalCollectAdapter: title, description, creation date and a Glide-loaded cover image.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ScienceCollectDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ScienceVideoCollectAdapter extends BaseRecylerAdapter<ScienceCollectDataBean.ScienceCollectBean> {

    public ScienceVideoCollectAdapter(Context context, List<ScienceCollectDataBean.ScienceCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ScienceCollectDataBean.ScienceCollectBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tv_content,entity.getDescription());
        holder.setText(R.id.tv_time,entity.getCreateDate());
        // No placeholder or error image is set, so the view shows nothing until the load
        // completes.
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
    }
}
