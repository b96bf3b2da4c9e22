/*
 * Lists price options as a single-choice list. Each row shows its day count in tv_days and its
 * price as the checkbox label, and only the row at selectPosi is checked.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * app 会诊订单价格列表
 */

public class ExaminePriceAdapter extends BaseRecylerAdapter<ExaminePriceListDataBean.ExaminePriceBean> {
    /**
     * -1 leaves every box unchecked until a selection is made.
     */
    private int selectPosi = -1;
    public ExaminePriceAdapter(Context context, List<ExaminePriceListDataBean.ExaminePriceBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ExaminePriceListDataBean.ExaminePriceBean entity = mDatas.get(position);
        holder.setText(R.id.tv_days, entity.getDays());
        CheckBox cb_check = holder.getCheckBox(R.id.cb_check);
        cb_check.setText(entity.getPrice());
        // Both branches set the state explicitly, because a recycled row keeps the checkbox state
        // of whatever row it showed before.
        if (position == selectPosi) {
            cb_check.setChecked(true);
        } else   {
            cb_check.setChecked(false);
        }
    }

    public int getSelectPosi() {
        return selectPosi;
    }

    /**
     * Calls notifyDataSetChanged so the previously checked row is rebound and cleared.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
        notifyDataSetChanged();
    }
}
