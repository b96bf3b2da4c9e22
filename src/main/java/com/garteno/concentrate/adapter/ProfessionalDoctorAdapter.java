/*
 * Binds doctors to rows by loading each avatar URL into the image view with Glide. It writes the
 * nickname, plus the title and resume under fixed labels. It only reads the shared mDatas list.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.DoctorDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalDoctorAdapter extends BaseRecylerAdapter<DoctorDataBean.DoctorBean> {

    public ProfessionalDoctorAdapter(Context context, List<DoctorDataBean.DoctorBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        DoctorDataBean.DoctorBean entity = mDatas.get(position);
        // Glide loads asynchronously with this adapter's context, so the image appears after the
        // row is bound. No placeholder or error image is set here.
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, entity.getNickName());
        holder.setText(R.id.tv_content,"职称: "+entity.getShortZh());
        holder.setText(R.id.tv_num,"个人简介："+entity.getResume());
    }
}
