/*
 * Binds one WeekTimeBean per row: it writes the weekday and day text, then a single time range.
 * Taps on the row's iv_pick icon go to an optional OnIconClickListener along with the row
 * position.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.WeekTimeDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

/**
 * 医生一周就诊时间：每行一个上午或下午时段，点图标选时间
 */

public class VisitWeekTimeAdapter extends BaseRecylerAdapter<WeekTimeDataBean.WeekTimeBean> {
    private OnIconClickListener listener;

    public VisitWeekTimeAdapter(Context context, List<WeekTimeDataBean.WeekTimeBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    public void setListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        WeekTimeDataBean.WeekTimeBean entity = mDatas.get(position);
        holder.setText(R.id.tv_week, entity.getWeekDay());
        holder.setText(R.id.tv_day, entity.getDay());
        // A non-empty morning start wins; isEmpty is true for both null and "". Otherwise the
        // afternoon range is written without further checks. Example: amStartTime "08:00" and
        // amEndTime "11:30" give "上午 08:00-11:30".
        if (!TextUtils.isEmpty(entity.getAmStartTime())) {
            holder.setText(R.id.tv_time, "上午 " + entity.getAmStartTime() + "-" + entity.getAmEndTime());
        } else {
            holder.setText(R.id.tv_time, "下午 " + entity.getPmStartTime() + "-" + entity.getPmEndTime());
        }
        holder.getView(R.id.iv_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the icon is tapped, not at bind time, so setListener
                // may be called before or after rows are bound; with no listener set, a tap does
                // nothing.
                if (listener != null) {
                    // position is the value captured when this row was last bound.
                    listener.onTimePick(position);
                }
            }
        });
    }

    public interface OnIconClickListener {
        void onTimePick(int position);
    }
}
