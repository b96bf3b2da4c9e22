/*
 * Lists messages by title and colours each title by the item's read flag.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MessageDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class MessageAdapter extends BaseRecylerAdapter<MessageDataBean.MessageBean> {


    public MessageAdapter(Context context, List<MessageDataBean.MessageBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MessageDataBean.MessageBean entity = mDatas.get(position);
        TextView tv_title = holder.getTextView(R.id.tv_title);
        tv_title.setText(entity.getTitle());
        // With the constant on the left, a null isRead falls to the grey branch instead of
        // throwing; both branches set a colour, so a recycled row never keeps a stale one.
        if (("0").equals(entity.getIsRead())) {
            tv_title.setTextColor(Color.BLACK);
        } else {
            tv_title.setTextColor(Color.parseColor("#666666"));
        }
    }
}
