/*
 * Binds service orders to a simple menu row holding only a title and a description. The price,
 * state and image that ServerOrderAdapter displays from the same bean are left out of this row.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ServerMenuAdapter extends BaseRecylerAdapter<ServerOrderListDataBean.ServerOrderBean> {

    public ServerMenuAdapter(Context context, List<ServerOrderListDataBean.ServerOrderBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ServerOrderListDataBean.ServerOrderBean entity = mDatas.get(position);
        // Both values are written unchanged, with no labels or formatting.
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tv_content,entity.getDescription());
    }
}
