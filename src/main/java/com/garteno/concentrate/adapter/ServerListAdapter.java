/*
 * Lists service packages grouped as recommended or other, with a section header above the first
 * row of each group. Whether a row shows a header depends on the previous row in mDatas. The list
 * therefore has to be ordered so that each group is contiguous.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class ServerListAdapter extends BaseRecylerAdapter<ServerDetailDataBean.ServerInfoBean> {

    public ServerListAdapter(Context context, List<ServerDetailDataBean.ServerInfoBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ServerDetailDataBean.ServerInfoBean entity = mDatas.get(position);
        LinearLayout ll_type = holder.getLinearLayout(R.id.ll_type);
        TextView tv_type = holder.getTextView(R.id.tv_type);
        // A header appears on the first row and wherever isRecommend differs from the previous
        // row. For example, values "1","1","0" show headers on rows 0 and 2 only.
        if (position > 0) {
            ServerDetailDataBean.ServerInfoBean preEntity = mDatas.get(position - 1);
            if (preEntity.getIsRecommend().equals(entity.getIsRecommend())) {
                ll_type.setVisibility(View.GONE);
            } else {
                ll_type.setVisibility(View.VISIBLE);
            }
        } else {
            ll_type.setVisibility(View.VISIBLE);
        }
        // Only "1" counts as recommended, and every other value gets the other-packages heading.
        if("1".equals(entity.getIsRecommend())){
            tv_type.setText("  推荐套餐服务");
        }else {
            tv_type.setText("  其他套餐服务");
        }
        holder.setText(R.id.tv_title, entity.getTitle());
        holder.setText(R.id.tv_content, "服务内容： " + entity.getDescription());
    }
}
