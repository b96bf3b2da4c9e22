/*
 * Shows cancellation reasons as single-choice checkboxes. selectPosi holds the chosen row, and
 * convert checks only the box whose position matches it.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 取消原因
 */

public class CancelServerReqAdapter extends BaseRecylerAdapter<String> {
    /**
     * -1 means nothing is chosen, so no box is checked until setSelectPosi is called.
     */
    private int selectPosi = -1;

    public CancelServerReqAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.getCheckBox(R.id.cb_check).setChecked(position == selectPosi);
    }


    /**
     * Redraws all rows so the old choice is unchecked and the new one is checked.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
        notifyDataSetChanged();
    }

    public int getSelectPosi() {
        return selectPosi;
    }
}
