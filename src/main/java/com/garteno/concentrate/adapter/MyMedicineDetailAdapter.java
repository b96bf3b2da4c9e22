/*
 * Shows each medicine with its name and daily use count, plus a nested two-column grid of dose
 * times. The comma-separated dateTime string is split and handed to a new MedicineInnerAdapter on
 * each bind, and the row's inner RecyclerView displays it.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MedicineDetailDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyMedicineDetailAdapter extends BaseRecylerAdapter<MedicineDetailDataBean.ListBean> {

    public MyMedicineDetailAdapter(Context context, List<MedicineDetailDataBean.ListBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MedicineDetailDataBean.ListBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name_name, "用药名称：" + entity.getMedicine());
        holder.setText(R.id.tv_name_count, "每日次数：" + entity.getUseCount() + "次");
        RecyclerView rcv = (RecyclerView) holder.getView(R.id.rcv);
        String time = entity.getDateTime();
        // An empty or null dateTime builds no inner list, and drops the one a recycled row held.
        if (!TextUtils.isEmpty(time)) {
            List<String> list = new ArrayList<>();
            // Splitting "08:00,12:00,20:00" gives three entries, laid out as two rows of the
            // two-column grid; split drops trailing empty pieces, so a trailing comma adds no
            // blank cell.
            String[] nameTimes = time.split(",");
            for (String nameTime :
                    nameTimes) {
                list.add(nameTime);
            }
            MedicineInnerAdapter adapter = new MedicineInnerAdapter(context, list, R.layout.item_medicine_inner);
            // The layout manager is set again on each bind, and the RecyclerView uses it to lay
            // out the new adapter.
            rcv.setLayoutManager(new GridLayoutManager(context, 2));
            rcv.setAdapter(adapter);
        } else {
            rcv.setAdapter(null);
        }
    }
}
