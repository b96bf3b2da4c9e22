/*
 * Binds the answer options of one question. Each row's checkbox shows the option name and is
 * checked only for the option at selectPosi. An explanation line appears only when the option has
 * content. The selection is a single index, so at most one option appears checked.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.QuestionListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;

import java.util.List;

public class QuestionInnerAdapter extends BaseRecylerAdapter<QuestionListDataBean.QuestionAnswerBean> {

    private String[] xuanxiang = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K"};
    /**
     * -1 matches no row, so no option starts checked.
     */
    private int selectPosi = -1;

    public QuestionInnerAdapter(Context context, List<QuestionListDataBean.QuestionAnswerBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        QuestionListDataBean.QuestionAnswerBean entity = mDatas.get(position);
        holder.setText(R.id.cb_answer, entity.getName());
        // Set on every bind so that a recycled checkbox drops a check mark that belonged to
        // another row.
        holder.getCheckBox(R.id.cb_answer).setChecked(position == selectPosi);
        TextView tv_content = holder.getTextView(R.id.tv_content);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the content line.
        if(!TextUtils.isEmpty(entity.getContent())){
            tv_content.setText(entity.getContent());
            tv_content.setVisibility(View.VISIBLE);
        }else {
            tv_content.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index, since this method does not notify the adapter. Rows reflect it the
     * next time they are bound.
     */
    public void setSelectPosi(int selectPosi) {
        this.selectPosi = selectPosi;
    }
}
