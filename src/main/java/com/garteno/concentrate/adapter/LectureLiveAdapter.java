/*
 * Binds each live lecture into a row showing its title, the doctor and hospital name strings, a
 * description and an image loaded by Glide.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.LiveListDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class LectureLiveAdapter extends BaseRecylerAdapter<LiveListDataBean.LiveBean> {


    public LectureLiveAdapter(Context context, List<LiveListDataBean.LiveBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        LiveListDataBean.LiveBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getTitle());
        // doctorNames and hospitalNames are read as fields rather than through getters, and are
        // shown exactly as stored on the item.
        holder.setText(R.id.tv_name, entity.doctorNames);
        holder.setText(R.id.tv_hospital, entity.hospitalNames);
        holder.setText(R.id.tv_content, entity.getDescription());
        Glide.with(context)
                .load(entity.getImageUrl())
                .into(holder.getImageView(R.id.iv_img));
    }
}
