/*
 * Lets the user set up an alarm reminder (a title, a start and end date, and a time of day), saves
 * it to the server, and only after the server accepts it schedules the local alarm and closes. The
 * start and end dates arrive in the launching intent and can be changed through a date picker; the
 * time is picked separately. The fields startDate, endDate, dateTime and tips carry the chosen
 * values between the pickers, the checks in judge and the request in addClock. The save button
 * must run judge first, because judge is what fills tips.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.NoticeListDataBean;
import com.garteno.concentrate.utils.Utils;
import com.garteno.concentrate.view.CustomDateTimePicker;
import com.garteno.concentrate.view.CustomTimePicker;
import com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ClockNoticeActivity extends BaseTitleActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Start date text, first taken from the intent and then replaced by the picker's
     * year-month-day string.
     */
    private String startDate;
    private String endDate;
    /**
     * Time of day as "h:m" from the time picker; it is null until one is picked, and judge refuses
     * to save while it is empty.
     */
    private String dateTime;
    /**
     * Trimmed title text captured by judge, then reused by addClock and setClock.
     */
    private String tips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clock_notice);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("闹钟提醒设置");
        setBack();
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // judge must run before addClock because it is what copies the typed title into
                // tips.
                if (judge()) {
                    addClock();
                }
            }
        });

        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this line would throw; a missing key just gives null, which judge later rejects.
        startDate = getIntent().getExtras().getString("startDate");
        endDate = getIntent().getExtras().getString("endDate");

        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
    }

    /**
     * Checks the title, start date, end date and time in that order; the first empty one shows a
     * toast and returns false, so each tap produces at most one message.
     */
    private boolean judge() {

        boolean result = false;

        tips = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(tips)) {
            showToast("请输入事件标题");
        } else if (TextUtils.isEmpty(startDate)) {
            showToast("请输入事件标题");
        } else if (TextUtils.isEmpty(endDate)) {
            showToast("请输入事件标题");
        } else if (TextUtils.isEmpty(dateTime)) {
            showToast("请选择提醒时间");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Schedules the local alarm with the same values that were sent to the server, then closes the
     * screen.
     */
    private void setClock() {
        AlarmManagerUtil.setAlarm(mContext, startDate, endDate, dateTime, tips, 2);
        finish();
    }

    private void addClock() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("content", tips);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("dateTime", dateTime);

        // On success the alarm is scheduled locally through setClock; the failure callback does
        // nothing, so the screen stays open with the entered values.
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/member/alarm/add.do")
                .build()
                .call(new HttpCallBack<NoticeListDataBean>() {
                    @Override
                    public void successful(String json, int id, NoticeListDataBean bean) {
                        setClock();
                    }

                    @Override
                    public void defeated(NoticeListDataBean bean, Exception e, int id) {

                    }
                }, NoticeListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_time_start, R.id.ll_time_end, R.id.ll_time})
    public void onViewClicked(View view) {
        // The start row passes "1" and the end row passes "2", which tells pickDate both which
        // text view to read and which field to write.
        switch (view.getId()) {
            case R.id.ll_time:
                pickTime();
                break;
            case R.id.ll_time_end:
                pickDate("2");
                break;
            case R.id.ll_time_start:
                pickDate("1");
                break;
            default:
                break;
        }
    }

    private void pickTime() {
        // The picker opens preset to the time already shown, so reopening it resumes the last
        // choice.
        CustomTimePicker customTimePicker = new CustomTimePicker(mContext,
                tvTime.getText().toString().trim());
        customTimePicker.setTitleText("请选择时间");
        customTimePicker.setOnTimePickListener(new CustomTimePicker.OnTimePickListener() {

            @Override
            public void onTimePick(String h, String m, String s) {
                // Seconds from the picker are dropped; for example h "08" and m "30" give "08:30",
                // which is stored in dateTime and shown.
                String time = h + ":" + m;

                dateTime = time;

                tvTime.setText(time);
            }
        });
        customTimePicker.show();
    }

    private void pickDate(final String type) {

        // Seeds the picker from the text of the chosen row: the start row by default, the end row
        // when type is "2".
        String time = tvTimeStart.getText().toString();
        if ("2".equals(type)) {
            time = tvTimeEnd.getText().toString();
        }

        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(time)) {
            Date date = DateUtils.parse(time, "yy-MM-dd");
            calendar.setTime(date);
        } else {
            // With no date shown yet, the picker defaults to this time tomorrow, 24*60*60*1000 =
            // 86,400,000 ms ahead, a value that still fits in an int.
            calendar.setTime(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));
        }
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000));

        CustomDateTimePicker picker = new CustomDateTimePicker(mContext, 0, -1, true);
        picker.setTitleText("选择时间和日期");
        // Selectable dates end on 31 December ten years after the current year.
        picker.setDateRangeEnd(Calendar.getInstance().get(Calendar.YEAR) + 10, 12, 31);

        picker.setTextColor(getResources().getColor(R.color.colorPrimary));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTopLineColor(getResources().getColor(R.color.colorPrimary));
        picker.setDividerColor(getResources().getColor(R.color.colorPrimary));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Calendar.MONTH is zero-based, so the +1 turns January's 0 into the picker's 1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));

        picker.setOnDateTimePickListener(new CustomDateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour,
                                         String minute) {
                // Only the date parts are kept, joined with dashes; the hour and minute the picker
                // returns are ignored.
                String time = year + "-" + month + "-" + day;

                if ("1".equals(type)) {
                    startDate = time;
                    tvTimeStart.setText(time);
                } else {
                    endDate = time;
                    tvTimeEnd.setText(time);
                }
            }
        });
        picker.show();
    }
}
