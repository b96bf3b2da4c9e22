/*
 * Binds symptom dictionary entries to rows. The short name is always shown, and the description
 * only when there is one. It reads the shared list and keeps no state.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.SystemDictionaryDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class SymptomMainAdapter extends BaseRecylerAdapter<SystemDictionaryDataBean.DictionaryBean> {

    public SymptomMainAdapter(Context context, List<SystemDictionaryDataBean.DictionaryBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        SystemDictionaryDataBean.DictionaryBean entity = mDatas.get(position);
        TextView tv_content = holder.getTextView(R.id.tv_content);
        holder.setText(R.id.tv_name, entity.getShortZh());

        // Visibility is set in both branches because rows are recycled. A row that showed a
        // description must hide it when bound to an entry without one. TextUtils.isEmpty covers
        // both null and "".
        if (!TextUtils.isEmpty(entity.getDescription())) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(entity.getDescription());
        } else {
            tv_content.setVisibility(View.GONE);
        }
    }
}
