/*
 * Binds expert groups to rows with a name, a description, a labelled team member count and a group
 * image. The image falls back to a bundled default when loading fails.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ProfessionalGroupDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalGroupAdapter extends BaseRecylerAdapter<ProfessionalGroupDataBean.GroupBean> {

    public ProfessionalGroupAdapter(Context context, List<ProfessionalGroupDataBean.GroupBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ProfessionalGroupDataBean.GroupBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title,entity.getName());
        holder.setText(R.id.tv_content,entity.getDescription());
        // The doctor count is concatenated after the label, so it is shown exactly as the bean
        // returns it.
        holder.setText(R.id.tv_num,"团队人数："+entity.getDoctorNumber());
        // error(...) shows the default icon only when Glide fails to load the URL. No placeholder
        // is shown while loading.
        Glide.with(context).load(entity.getImageUrl()).error(R.mipmap.dep_default_icon).into(holder.getImageView(R.id.iv_img));
    }
}
