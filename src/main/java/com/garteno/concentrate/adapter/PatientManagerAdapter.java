/*
 * Binds patients to rows with labelled name, sex, phone and age, and wires two actions on each
 * row. Delete asks for confirmation in a SureDialog and posts the patient id to the server. On
 * success it removes that patient from the shared mDatas list and refreshes. Edit opens
 * EditPatientActivity with the patient in a Bundle. Both listeners capture the entity itself
 * rather than a position, so they still act on the right patient after other rows are removed.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.ui.person.EditPatientActivity;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.HashMap;
import java.util.List;

public class PatientManagerAdapter extends BaseRecylerAdapter<PatientListDataBean.PatientBean> {

    public PatientManagerAdapter(Context context, List<PatientListDataBean.PatientBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final PatientListDataBean.PatientBean entity = mDatas.get(position);
        holder.setText(R.id.tv_name, "患者姓名：" + entity.getName());
        // "1" gives the male label, and any other value, null included, gives the female label.
        holder.setText(R.id.tv_sex, "性别：" + ("1".equals(entity.getSex()) ? "男" : "女"));
        holder.setText(R.id.tv_phone, "联系电话：" + entity.getMobile());
        holder.setText(R.id.tv_age, "年龄：" + entity.getAge() + "岁");

        // Nothing is sent until the user taps the dialog's confirm button. Dismissing the dialog
        // leaves both the list and the server untouched.
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SureDialog dialog = new SureDialog(context);
                dialog.setMessage("是否删除该患者？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        HashMap<String, String> params = new HashMap<>();
                        // The id is the only request parameter, and the response is parsed as a
                        // BaseBean.
                        params.put("id", entity.getId());
                        HttpCall.post().setContext(context).setParams(params).setUrl("https://www.app-server.example/treatHeartFront/rest/member/patient/delete.do").build().call(new HttpCallBack<BaseBean>() {
                            @Override
                            public void successful(String response, int id, BaseBean bean) {
                                // The row is removed only after the server reports success. It
                                // removes the deleted patient itself, wherever it now sits, and
                                // notifyDataSetChanged then rebinds every row.
                                mDatas.remove(entity);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void defeated(BaseBean bean, Exception e, int id) {

                            }
                        }, BaseBean.class);
                    }
                });
                dialog.show();
            }
        });

        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast below throws a ClassCastException on click unless the adapter was built
                // with a BaseActivity as its context.
                Bundle bundle = new Bundle();
                // The bundle carries a type of "1" plus the whole patient object, which
                // putSerializable requires to be Serializable.
                bundle.putString("type", "1");
                bundle.putSerializable("patientBean", entity);
                ((BaseActivity) context).skipAct(EditPatientActivity.class, bundle);
            }
        });
    }
}
