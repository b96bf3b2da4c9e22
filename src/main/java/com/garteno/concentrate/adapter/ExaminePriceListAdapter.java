/*
 * Lists consultation service prices with a pay button on each row. A tap passes the row's position
 * to the OnIconClickListener set from outside, and nothing happens if none is set.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * app 会诊订单价格列表
 */

public class ExaminePriceListAdapter extends BaseRecylerAdapter<ExaminePriceListDataBean.ExaminePriceBean> {
    private OnIconClickListener onIconClickListener;

    public ExaminePriceListAdapter(Context context, List<ExaminePriceListDataBean.ExaminePriceBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        ExaminePriceListDataBean.ExaminePriceBean entity = mDatas.get(position);
        // The unit defaults to days, and a company value of "2" switches it to times. For example,
        // price 30, days 1 and company 2 give 价格：30元/1次.
        String unit = "天";
        if ("2".equals(entity.getCompany()))
            unit = "次";
        holder.setText(R.id.tv_name, "服务名称：" + entity.getContent());
        holder.setText(R.id.tv_price, "价格：" + entity.getPrice() + "元/" + entity.getDays() + unit);
        holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional and may be set after rows are bound, so each click
                // reads the field at tap time and checks it for null.
                if (onIconClickListener != null) {
                    onIconClickListener.onClick(position);
                }
            }
        });
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    /**
     * Receives the bound position of the row whose pay button was tapped.
     */
    public interface OnIconClickListener {
        void onClick(int posi);
    }
}
