/*
 * Shows a plain list of strings as tag-like rows with at most one selected entry. The selected row
 * gets the primary gradient background with white text, and all others get a gray background with
 * black text.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class SymptomSureAdapter extends BaseRecylerAdapter<String> {

    public SymptomSureAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TextView tv_name = holder.getTextView(R.id.tv_name);
        tv_name.setText(mDatas.get(position));
        // Both branches set the background and text color, so a recycled view never keeps the
        // selected look.
        if (selectPosi == position) {
            tv_name.setBackgroundResource(R.drawable.bg_gradient_primary_conner);
            tv_name.setTextColor(Color.WHITE);
        } else {
            tv_name.setBackgroundResource(R.drawable.bg_rect_gray_conner);
            tv_name.setTextColor(Color.BLACK);
        }
    }

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPosi is called.
     */
    private int selectPosi = -1;

    /**
     * Redraws all rows so the old and new selections both update. Passing -1 clears the highlight.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
        notifyDataSetChanged();
    }
}
