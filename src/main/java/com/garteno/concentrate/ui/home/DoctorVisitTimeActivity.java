/*
 * Lets the user pick a visit time from one doctor's weekly schedule and hands it back to the
 * screen that started this one. initView reads doctorId from the extras, wires the adapter and
 * refresh frame, and calls getWeekTime, which posts the id and rebuilds the shared list so that
 * each day's morning and afternoon spans become separate rows. Tapping a row calls pickTime, which
 * bounds a TimePicker to that row's span. A pick inside the span sets RESULT_OK with a "seeDate"
 * extra and finishes 500 ms later.
 */
package com.garteno.concentrate.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.TimePicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.VisitWeekTimeAdapter;
import com.garteno.concentrate.entity.WeekTimeDataBean;
import com.garteno.concentrate.utils.OtherUtils;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DoctorVisitTimeActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private VisitWeekTimeAdapter weekAdapter;
    /**
     * Rows shown by weekAdapter; getWeekTime clears and refills this same list in place and never
     * reassigns it, and the tap listener indexes into it by adapter position.
     */
    private List<WeekTimeDataBean.WeekTimeBean> list = new ArrayList<>();
    private Handler handler = new Handler();
    private String doctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Must be present in the extras; getWeekTime sends it to the server as memberId.
        doctorId = getIntent().getExtras().getString("doctorId");

        setTitle("选择就诊时间");
        setBack();
        weekAdapter = new VisitWeekTimeAdapter(mContext, list, R.layout.item_doctor_visit_time);

        weekAdapter.setListener(new VisitWeekTimeAdapter.OnIconClickListener() {
            @Override
            public void onTimePick(int position) {
                pickTime(list.get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(weekAdapter);

        // Pull-down tuning: resistance 4, and a refresh fires after pulling 0.8 of the header
        // height; with setPullToRefresh(false) it fires on release rather than as soon as that
        // distance is reached.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Only pull-down refresh is enabled, so onLoadMoreBegin stays empty and each refresh
        // reloads the whole week.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getWeekTime();
            }
        });
        getWeekTime();
    }

    //选择时间
    private void pickTime(final WeekTimeDataBean.WeekTimeBean weekTimeBean) {
        // Rows built by getWeekTime carry only one half: an AM row has empty PM fields and a PM
        // row has empty AM fields. So times starts as the AM span and is replaced by the PM span
        // whenever a PM start exists; for example, a PM row of 14:00-17:00 gives {"14:00",
        // "17:00"}.
        final String[] times = {weekTimeBean.getAmStartTime(), weekTimeBean.getAmEndTime()};
        if (!TextUtils.isEmpty(weekTimeBean.getPmStartTime())) {
            times[0] = weekTimeBean.getPmStartTime();
            times[1] = weekTimeBean.getPmEndTime();
        }
        // Times must be "H:mm" or "HH:mm", or the split fails. "08:30" gives hour 8 and minute 30.
        int startHour = OtherUtils.transformInt(times[0].split(":")[0]);
        int startMinute = OtherUtils.transformInt(times[0].split(":")[1]);
        int endHour = OtherUtils.transformInt(times[1].split(":")[0]);
        int endMinute = OtherUtils.transformInt(times[1].split(":")[1]);
        TimePicker picker = new TimePicker(mContext);
        // The picker is limited to the row's span; for example, 08:00-11:30 gives range start 8:00
        // and range end 11:30.
        picker.setRangeStart(startHour, startMinute);
        picker.setRangeEnd(endHour, endMinute);
        picker.setTitleText("请选择就诊时间");
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(final String hour, final String minute) {
                Date startDate = DateUtils.parse(times[0], "HH:mm");
                Date endDate = DateUtils.parse(times[1], "HH:mm");
                Date pickDate = DateUtils.parse(hour + ":" + minute, "HH:mm");
                // All three strings are parsed with the same pattern onto the same base date, so
                // comparing milliseconds compares time of day. Both ends are inclusive: with
                // 08:00-11:30, a pick of 11:30 is accepted, while 12:00 shows a toast and keeps
                // the screen open.
                if (pickDate.getTime() <= endDate.getTime() && pickDate.getTime() >= startDate.getTime()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The launching intent is reused as the result, so its extras,
                            // doctorId among them, go back along with "seeDate", which is the
                            // row's day followed by " 09:15" for a pick of 09:15.
                            Intent intent = getIntent();
                            intent.putExtra("seeDate", weekTimeBean.getDay() + " "
                                    + hour + ":" + minute);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, 500);
                } else showToast("不在就诊时间内，请重新选择");
            }
        });
        picker.show();
    }

    //获取一周的时间
    private void getWeekTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", doctorId);
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/doctor/week/date/weekList.do")
                .build().call(new HttpCallBack<WeekTimeDataBean>() {
            @Override
            public void successful(String response, int id, WeekTimeDataBean bean) {
                List<WeekTimeDataBean.WeekTimeBean> timeBeans = bean.getData();
                // The list is cleared before the response is checked, so an empty or missing week
                // leaves the screen empty.
                list.clear();
                if (timeBeans != null && timeBeans.size() > 0) {
                    // A day with both spans becomes two rows for the same day, AM first; a day
                    // with neither span adds no row.
                    for (WeekTimeDataBean.WeekTimeBean timeBean : timeBeans) {
                        if (!TextUtils.isEmpty(timeBean.getAmStartTime())) {
                            list.add(new WeekTimeDataBean.WeekTimeBean(timeBean.getWeekDay(), timeBean.getDay(),
                                    timeBean.getAmStartTime(), timeBean.getAmEndTime(), "", ""));
                        }
                        if (!TextUtils.isEmpty(timeBean.getPmStartTime())) {
                            list.add(new WeekTimeDataBean.WeekTimeBean(timeBean.getWeekDay(), timeBean.getDay(),
                                    "", "", timeBean.getPmStartTime(), timeBean.getPmEndTime()));
                        }
                    }
                }
                weekAdapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(WeekTimeDataBean bean, Exception e, int id) {

            }
        }, WeekTimeDataBean.class);
    }
}
