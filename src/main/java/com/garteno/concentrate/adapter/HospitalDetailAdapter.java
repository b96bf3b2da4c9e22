/*
 * Renders each second-level hospital detail entry as its name beside an icon that Glide loads from
 * the entry's image URL.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.HospitalDetailDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class HospitalDetailAdapter extends BaseRecylerAdapter<HospitalDetailDataBean.SecondListBean> {


    public HospitalDetailAdapter(Context context, List<HospitalDetailDataBean.SecondListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        HospitalDetailDataBean.SecondListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_content, entity.getName());
        // The load runs on every bind whatever the URL holds, and Glide's into call replaces any
        // request the recycled view still had.
        Glide.with(context)
                .load(entity.getImageUrl())
                .into(holder.getImageView(R.id.iv_icon));
    }
}
