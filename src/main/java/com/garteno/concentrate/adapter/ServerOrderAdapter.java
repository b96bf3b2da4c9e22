/*
 * Binds service orders to rows with a title, price, image and status label. The status text and
 * color come from the order's state code, one of five string values from "0" to "4". The shared
 * list is only read.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ServerOrderAdapter extends BaseRecylerAdapter<ServerOrderListDataBean.ServerOrderBean> {

    public ServerOrderAdapter(Context context, List<ServerOrderListDataBean.ServerOrderBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ServerOrderListDataBean.ServerOrderBean entity = mDatas.get(position);
        // Setting the TextView directly has the same effect here as holder.setText.
        holder.getTextView(R.id.tv_title).setText(entity.getTitle());
        // The price is shown as the bean's string, with no currency sign or formatting added here.
        holder.setText(R.id.tv_price, entity.getPrice());
        Glide.with(context).load(entity.getImageUrl()).into(holder.getImageView(R.id.iv_img));
        TextView tv_status = holder.getTextView(R.id.tv_status);
        // A switch on a String matches cases by equals. Codes "0" to "4" each set their own label
        // and color, with "3" and "4" sharing one color.
        switch (entity.getState()) {
            case "0":
                tv_status.setText("待付款");
                // parseColor turns the hex string into an ARGB int each time a row is bound.
                tv_status.setTextColor(Color.parseColor("#f44f33"));
                break;
            case "1":
                tv_status.setText("待使用");
                tv_status.setTextColor(Color.parseColor("#a0bc32"));
                break;
            case "2":
                tv_status.setText("已完成");
                tv_status.setTextColor(Color.parseColor("#6bd6d9"));
                break;
            case "3":
                tv_status.setText("退款中");
                tv_status.setTextColor(Color.parseColor("#618fdf"));
                break;
            case "4":
                tv_status.setText("已退款");
                tv_status.setTextColor(Color.parseColor("#618fdf"));
                break;

        }
    }
}
