/*
 * Shows each hospital as a row with its name, address, team size and a logo that Glide loads from
 * the logo URL.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.HospitalDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class HospitalAdapter extends BaseRecylerAdapter<HospitalDataBean.HospitalBean> {


    public HospitalAdapter(Context context, List<HospitalDataBean.HospitalBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HospitalDataBean.HospitalBean entity = mDatas.get(position);
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_content, entity.getAddress());
        holder.setText(R.id.tv_num, "团队人数：" + entity.getDoctorCount());
        // Glide loads into the row's image view on every bind; calling into on a recycled view
        // replaces the request it still had for an earlier item.
        Glide.with(context)
                .load(entity.getLogoUrl())
                .into(holder.getImageView(R.id.iv_img));
    }
}
