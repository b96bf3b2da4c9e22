/*
 * Binds a list of picked image paths to rows of a recycler list and loads each path into iv_add
 * with Glide. An entry equal to Configs.Empty is a blank slot, so both its image and its delete
 * button are hidden. Tapping delete removes that entry from the list shared with the base adapter
 * and redraws every row.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.constant.Configs;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 添加图片适配器
 */

public class AddImgAdapter extends BaseRecylerAdapter<String> {
    public AddImgAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        String path = mDatas.get(position);
        ImageView iv_add = holder.getImageView(R.id.iv_add);
        if (Configs.Empty.equals(path)) {
            iv_add.setVisibility(View.GONE);
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.VISIBLE);
            Glide.with(context).load(path).into(iv_add);
        }
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured when the row was bound. notifyDataSetChanged
                // then rebinds every row, so the rows after it get listeners with their new
                // positions.
                mDatas.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
