/*
 * Binds a mixed home-page list of recommendations into RecyclerView rows. Each item's resource
 * type string picks both the row layout and the group header text. Types 1, 4 and 5 fill the
 * default layout, while 2 and 3 switch to the examine layout. convert compares each item with the
 * one before it in mDatas, so a header appears only where a new group starts, and the list must
 * already be ordered by group for the headers to read correctly.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.RecommendDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.DateUtils;

import java.util.List;

public class HomeServerListAdapter extends BaseRecylerAdapter<RecommendDataBean.RecommendBean> {


    public HomeServerListAdapter(Context context, List<RecommendDataBean.RecommendBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        RecommendDataBean.RecommendBean entity = mDatas.get(position);
        LinearLayout ll_default = holder.getLinearLayout(R.id.ll_default);//默认布局，套餐，疾病 一样
        LinearLayout ll_examine = holder.getLinearLayout(R.id.ll_examine);//检查布局
        TextView tv_type_name = holder.getTextView(R.id.tv_type_name);
        // Both layouts are reset before the switch because rows are recycled: a view last bound to
        // a type 2 or 3 item would otherwise keep the examine layout showing.
        ll_default.setVisibility(View.VISIBLE);
        ll_examine.setVisibility(View.GONE);
        // The first row always shows its header because there is no previous item to compare with.
        if (position == 0) {
            tv_type_name.setVisibility(View.VISIBLE);
        } else {
            // Grouping looks only at the item directly above; for types 1, 2, 3, 4 in that order,
            // headers show on rows 0, 1 and 3, because 2 followed by 3 counts as one group.
            RecommendDataBean.RecommendBean preEntity = mDatas.get(position - 1);
            if (preEntity.getResouceType().equals(entity.getResouceType())) {//类型相同，不显示标题
                tv_type_name.setVisibility(View.GONE);
            } else if (("2".equals(preEntity.getResouceType()) || "3".equals(preEntity.getResouceType())) &&
                    ("2".equals(entity.getResouceType()) || "3".equals(entity.getResouceType()))) {//如果类型不一样，但是都是检查，也不显示标题
                tv_type_name.setVisibility(View.GONE);
            } else if (("4".equals(preEntity.getResouceType()) || "5".equals(preEntity.getResouceType())) &&
                    ("4".equals(entity.getResouceType()) || "5".equals(entity.getResouceType()))) {//如果类型不一样，但是都是疾病，也不显示标题
                tv_type_name.setVisibility(View.GONE);
            } else {
                tv_type_name.setVisibility(View.VISIBLE);
            }
        }
        // Rows with an empty image URL skip the Glide load, and clear the picture a recycled row held.
        if (!TextUtils.isEmpty(entity.getImageUrl())) {
            Glide.with(context)
                    .load(entity.getImageUrl())
                    .into(holder.getImageView(R.id.iv_img));
        } else {
            Glide.clear(holder.getImageView(R.id.iv_img));
        }
        // A switch on a String uses equals, so a null resource type throws NullPointerException
        // here; each case sets the header text even when the header is hidden.
        switch (entity.getResouceType()) {
            case "1":
                tv_type_name.setText("•  推荐套餐服务  •");
                holder.setText(R.id.tv_title, entity.getTitle());
                holder.setText(R.id.tv_content, entity.getDescription());
                // Package rows reuse the time field to show the price after a yuan sign.
                holder.setText(R.id.tv_time, "¥" + entity.getPrice());
                break;
            case "2":
                tv_type_name.setText("•  推荐医疗服务  •");
                ll_default.setVisibility(View.GONE);
                ll_examine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_examine_title, entity.getTitle());
                holder.setText(R.id.tv_examine_content, entity.getDescription());
                break;
            case "3":
                tv_type_name.setText("•  推荐医疗服务  •");
                ll_default.setVisibility(View.GONE);
                ll_examine.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_examine_title, entity.getTitle());
                holder.setText(R.id.tv_examine_content, entity.getDescription());
                break;
            case "4":
                tv_type_name.setText("•  推荐疾病百科  •");
                holder.setText(R.id.tv_title, entity.getTitle());
                holder.setText(R.id.tv_content, entity.getDescription());
                // createDate must hold a decimal long; Long.parseLong throws NumberFormatException
                // on anything else, an empty string included.
                holder.setText(R.id.tv_time, DateUtils.longToString(Long.parseLong(entity.getCreateDate())));
                break;
            case "5":
                tv_type_name.setText("•  推荐疾病百科  •");
                holder.setText(R.id.tv_title, entity.getTitle());
                holder.setText(R.id.tv_content, entity.getDescription());
                holder.setText(R.id.tv_time, DateUtils.longToString(Long.parseLong(entity.getCreateDate())));
                break;
        }
    }
}
