/*
 * Lists followed doctors, loading each doctor's head image URL with Glide and showing the
 * nickname, a labelled getShortZh value and a labelled resume.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.DoctorCollectDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 我的关注
 */

public class DoctorCollectAdapter extends BaseRecylerAdapter<DoctorCollectDataBean.DoctorCollectBean> {
    public DoctorCollectAdapter(Context context, List<DoctorCollectDataBean.DoctorCollectBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        DoctorCollectDataBean.DoctorCollectBean entity = mDatas.get(position);
        Glide.with(context).load(entity.getHeadImgUrlPath()).into(holder.getImageView(R.id.iv_img));
        holder.setText(R.id.tv_title, entity.getNickName());
        // Labels are joined by plain string concatenation, so a null field shows the text null
        // after its label.
        holder.setText(R.id.tv_content, "职称: " + entity.getShortZh());
        holder.setText(R.id.tv_num, "个人简介：" + entity.getResume());
    }
}
