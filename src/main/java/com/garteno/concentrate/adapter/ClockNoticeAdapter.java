/*
 * Lists alarm reminders with their start and end dates, reminder time, message and dosage, and
 * lets the user delete one. Delete opens a confirmation dialog, and on confirmation a POST with
 * the reminder id goes to the server. Only after a successful reply is the item removed from the
 * list, the rows redrawn and the matching local alarm cancelled through AlarmManagerUtil.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.NoticeListDataBean;
import com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.MyRecylerViewHolder;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.widget.dialog.SureDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 闹钟提醒
 */

public class ClockNoticeAdapter extends BaseRecylerAdapter<NoticeListDataBean.ClockNoticeBean> {
    public ClockNoticeAdapter(Context context, List<NoticeListDataBean.ClockNoticeBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // Declared final so the click listener and deleteNotice can use this exact object after
        // convert returns.
        final NoticeListDataBean.ClockNoticeBean entity = mDatas.get(position);
        holder.setText(R.id.tv_time_start, "开始日期：" + entity.getStartDate());
        holder.setText(R.id.tv_time_end, "结束日期：" + entity.getEndDate());
        holder.setText(R.id.tv_time, "提醒时间：" + entity.getDateTime());
        holder.setText(R.id.tv_notice_info, "提醒信息：" + entity.getContent());
        holder.setText(R.id.tv_plan, entity.getDosage());
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SureDialog dialog = new SureDialog(context);
                dialog.setMessage("是否删除？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        deleteNotice(entity);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Removes the entry by object rather than by index, so the right item is dropped even if the
     * list has shifted while the request was in flight.
     */
    private void deleteNotice(final NoticeListDataBean.ClockNoticeBean entity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", entity.getId());
        HttpCall.post().setContext(context).setParams(params)
                .setUrl("https://www.concentrate-app.example/treatHeartFront/rest/member/alarm/delete.do").build()
                .call(new HttpCallBack<NoticeListDataBean>() {
                    @Override
                    public void successful(String response, int id, NoticeListDataBean bean) {
                        mDatas.remove(entity);
                        notifyDataSetChanged();
                        // The cancel call gets the same start date, end date and time fields that
                        // the row shows.
                        AlarmManagerUtil.cancelAlarm(context, entity.getStartDate(),entity.getEndDate(),entity.getDateTime());
                    }

                    // A failed request leaves the list untouched and does not cancel the local
                    // alarm, so the reminder stays listed.
                    @Override
                    public void defeated(NoticeListDataBean bean, Exception e, int id) {

                    }
                }, NoticeListDataBean.class);
    }
}
