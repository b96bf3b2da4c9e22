/*
 * Binds each patient in the shared list to one row, writing name, phone, a sex label and age into
 * the row's text views. It only reads mDatas and keeps no state of its own.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MyCasePatientDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class PatientInfoAdapter extends BaseRecylerAdapter<MyCasePatientDataBean.MyCasePatientBean> {

    public PatientInfoAdapter(Context context, List<MyCasePatientDataBean.MyCasePatientBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MyCasePatientDataBean.MyCasePatientBean entity = mDatas.get(position);
        holder.setText(R.id.tv_patient_name, entity.getName());
        holder.setText(R.id.tv_patient_mobile, entity.getTelephone());
        // Only a sex value of exactly "1" gets the male label. Any other value, including null,
        // gets the female label, and putting the constant first in equals keeps a null from
        // throwing.
        holder.setText(R.id.tv_patient_sex, "1".equals(entity.getSex())?"男":"女");
        holder.setText(R.id.tv_patient_age, entity.getAge()+"岁");
    }
}
