/*
 * Builds a compact doctor row: the nickname and title go unlabelled into their own views, and the
 * avatar is loaded with Glide. No state is kept beyond the inherited list.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.DoctorDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ProfessionalDoctorAdapter2 extends BaseRecylerAdapter<DoctorDataBean.DoctorBean> {

    public ProfessionalDoctorAdapter2(Context context, List<DoctorDataBean.DoctorBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        DoctorDataBean.DoctorBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, entity.getNickName());
        holder.setText(R.id.tv_major, entity.getShortZh());
        // The avatar request starts after the text is set, and no placeholder or error drawable is
        // given for it.
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_img));
    }
}
