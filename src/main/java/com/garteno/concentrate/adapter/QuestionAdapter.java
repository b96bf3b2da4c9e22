/*
 * Shows a questionnaire in which each row holds one question's name and a nested RecyclerView of
 * its answer options, built with QuestionInnerAdapter. A tap on an option goes from the inner
 * adapter's item listener to this adapter's OnInnerClickListener. It arrives as the pair (question
 * position, option position). The listener is optional and may be set at any time, since it is
 * read only when a click happens.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.QuestionListDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.view.FullyLinearLayoutManager;

import java.util.List;

public class QuestionAdapter extends BaseRecylerAdapter<QuestionListDataBean.DataBean> {

    public QuestionAdapter(Context context, List<QuestionListDataBean.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        QuestionListDataBean.DataBean entity = mDatas.get(position);
        holder.setText(R.id.tv_question, entity.getName());

        List<QuestionListDataBean.QuestionAnswerBean> secondList = entity.getSecondList();
        RecyclerView rcv_answer = (RecyclerView) holder.getView(R.id.rcv_answer);
        // A new inner adapter is built on every bind, so the option list always matches the
        // question now shown in this row.
        QuestionInnerAdapter innerAdapter = new QuestionInnerAdapter(context, secondList, R.layout.item_question_inner);
        rcv_answer.setLayoutManager(new FullyLinearLayoutManager(context));
        rcv_answer.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int innerPosi) {
                // position is the outer row captured at bind time, and innerPosi is the tapped
                // option. With no listener set, the tap is dropped.
                if (listener != null) {
                    listener.onClick(position, innerPosi);
                }
            }
        });
    }

    public interface OnInnerClickListener {
        void onClick(int position, int innerPosition);
    }

    /**
     * Stays null until setListener is called, which the click handler checks for.
     */
    private OnInnerClickListener listener;

    public void setListener(OnInnerClickListener listener) {
        this.listener = listener;
    }
}
