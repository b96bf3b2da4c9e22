/*
 * Renders each patient on the medication list with labelled name, sex, phone and age fields.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MedicineListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class MyMedicineListAdapter extends BaseRecylerAdapter<MedicineListDataBean.MedicineBean> {

    public MyMedicineListAdapter(Context context, List<MedicineListDataBean.MedicineBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        MedicineListDataBean.MedicineBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, "患者姓名：" + entity.getName());
        // Only a sex value of "1" gives 男; every other value, including null or an unknown code,
        // shows 女.
        holder.setText(R.id.tv_sex, "性别：" + ("1".equals(entity.getSex()) ? "男" : "女"));
        // The phone is concatenated as given with no empty check, unlike PatientAdapter, which
        // shows a placeholder.
        holder.setText(R.id.tv_phone, "联系电话：" + entity.getMobile());
        holder.setText(R.id.tv_age, "年龄：" + entity.getAge() + "岁");
    }
}
