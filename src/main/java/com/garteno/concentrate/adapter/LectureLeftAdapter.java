/*
 * Fills lecture list rows with an article's title, description, creation date and image, binding
 * the item at each position in mDatas.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ScienceLeftDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class LectureLeftAdapter extends BaseRecylerAdapter<ScienceLeftDataBean.ScienceLeftBean> {


    public LectureLeftAdapter(Context context, List<ScienceLeftDataBean.ScienceLeftBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ScienceLeftDataBean.ScienceLeftBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, entity.getDescription());
        // The creation date is shown as the raw string from the item, with no conversion, unlike
        // the adapters that parse createDate as a long.
        holder.setText(R.id.tv_time, entity.getCreateDate());
        Glide.with(context)
                .load(entity.getImageUrl())
                .into(holder.getImageView(R.id.iv_img));
    }
}
