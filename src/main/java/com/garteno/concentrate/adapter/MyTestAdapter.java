/*
 * Lists one patient's daily readings of blood pressure, blood sugar and heart rate with the
 * measurement time, repeating that patient's name and sex on every row. The patient is held in a
 * field set by setData rather than taken from the list, so setData must run before any row binds.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MyDailyDataBean;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.util.DateUtils;

import java.util.List;

public class MyTestAdapter extends BaseRecylerAdapter<MyDailyDataBean.MyDailyBean> {
    private PatientListDataBean.PatientBean patientBean;

    public MyTestAdapter(Context context, List<MyDailyDataBean.MyDailyBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyDailyDataBean.MyDailyBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, patientBean.getName());
        holder.setText(R.id.tv_sex, ("1".equals(patientBean.getSex()) ? "男" : "女"));
        holder.setText(R.id.tv_high_press, "高压：" + entity.getHypertension());
        holder.setText(R.id.tv_low_press, "低压：" + entity.getHypotension());
        holder.setText(R.id.tv_blood_sugar, "血糖：" + entity.getBloodGlucose() + "mmol/L");
        holder.setText(R.id.tv_heart_rate, "心率：" + entity.getHeartRate() + "次/分钟");
        // createDate has to be a decimal long string, or Long.parseLong throws
        // NumberFormatException while the row binds.
        holder.setText(R.id.tv_time, "测量时间：" + DateUtils.longToString(Long.parseLong(entity.getCreateDate())));
    }

    /**
     * Calling this after rows are shown does not redraw them; the new patient appears only as rows
     * rebind.
     */
    public void setData(PatientListDataBean.PatientBean patientBean) {
        this.patientBean = patientBean;
    }
}
