/*
 * Exercises the medicine plan screens and the reminder alarms tied to them, against the backend
 * and Robolectric's shadow AlarmManager. plan() walks from the medicine list into the first plan
 * and waits for its rows, so tests call login() before plan(). Alarm tests check both sides: the
 * app's scheduled alarms through alarms() and the backend's alarm list through post().
 */
package com.garteno.concentrate.person;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyMedicineDetailAdapter;
import com.garteno.concentrate.entity.MedicineDetailDataBean;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.person.*;
import com.google.gson.Gson;
import com.loonggg.lib.alarmmanager.clock.AlarmManagerUtil;
import com.qinq.library.base.MyRecylerViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J41 medicines and plan, J42 setting an alarm, J43 deleting one. */
public class MedicineTest extends PersonTest {

    /**
     * Fixed when the class loads; Locale.US keeps the digits ASCII whatever the default locale, so
     * it compares equal to the startDate extra.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    /**
     * Reads the application's AlarmManager through its Robolectric shadow, so tests can inspect
     * scheduled alarms without anything firing.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The medicine list, then the first plan: its header and its three medicines. */
    private static MyMedicineDetailActivity plan() {
        MyMedicineListActivity medicines = start(MyMedicineListActivity.class, null);
        RecyclerView list = medicines.findViewById(R.id.recyclerView);
        // Two plans are expected in the list; only the first is checked and opened.
        waitFor(() -> count(list) == 2);
        assertEquals("患者姓名：张三", text(row(list, 0), R.id.tv_name));
        row(list, 0).performClick();
        MyMedicineDetailActivity detail = follow(started(medicines));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Four rows in the plan: row 0 is the header with the doctor, rows 1 to 3 the medicines,
        // so row 3 is the last medicine.
        waitFor(() -> count(rows) == 4);
        return detail;
    }

    @Test
    public void medicinePlanShowsDoctorMedicinesAndTimes() {
        login();
        MyMedicineDetailActivity detail = plan();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        assertEquals("主治大夫：王建国", text(row(rows, 0), R.id.tv_doctor_name));
        assertEquals("用药名称：单硝酸异山梨酯缓释片", text(row(rows, 3), R.id.tv_name_name));
        assertEquals("每日次数：2次", text(row(rows, 3), R.id.tv_name_count));
        // Each medicine row holds its own nested list of times; this one has two, the second at
        // 20:00.
        RecyclerView times = row(rows, 3).findViewById(R.id.rcv);
        assertEquals(2, count(times));
        assertEquals("20:00", text(row(times, 1), R.id.tv_time));
        // a medicine with no times, bound into this row when it is recycled, shows none of the other's
        MedicineDetailDataBean.ListBean none = new Gson().fromJson("{\"medicine\":\"阿司匹林\",\"useCount\":\"1\"}", MedicineDetailDataBean.ListBean.class);
        // Reuses the fourth row's holder, so the bind acts on a row that already shows two times.
        MyRecylerViewHolder fourth = (MyRecylerViewHolder) rows.getChildViewHolder(row(rows, 3));
        // A fresh adapter over the single timeless medicine binds it at position 0 into that
        // reused holder.
        new MyMedicineDetailAdapter(detail, Collections.singletonList(none), R.layout.item_my_medicine).onBindViewHolder(fourth, 0);
        assertEquals("用药名称：阿司匹林", text(fourth.itemView, R.id.tv_name_name));
        // The nested list's adapter must end up null rather than keep the previous medicine's two
        // times.
        assertNull(times.getAdapter());
    }

    @Test
    public void alarmSetIsHeldByAlarmManager() {
        UserDataBean.UserBean user = login();
        MyMedicineDetailActivity detail = plan();
        // The notice button sits on the header row 0.
        row(detail.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_notice).performClick();
        Intent intent = started(detail);
        assertEquals(TODAY, intent.getStringExtra("startDate"));
        ClockNoticeActivity clock = follow(intent);
        // Saving with an empty title, and then with no time, each stops with a toast before any
        // alarm exists.
        click(clock, R.id.tv_right);
        assertEquals("请输入事件标题", toast());
        type(clock, R.id.et_content, "吃药");
        click(clock, R.id.tv_right);
        assertEquals("请选择提醒时间", toast());
        click(clock, R.id.ll_time);
        // The time dialog holds two wheels: wheel 1 is set to 59 directly, then pick() sets wheel
        // 0 to 23 and confirms, giving 23:59.
        waitFor(() -> wheels().size() == 2);
        wheels().get(1).setValue(59);
        pick(23);
        assertEquals("23:59", text(clock, R.id.tv_time));
        click(clock, R.id.tv_right);
        waitFor(clock::isFinishing);
        // Exactly one alarm must be scheduled, and the backend list must carry the same 23:59
        // time.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(post("rest/member/alarm/list.do", "memberId", user.getId()).contains("\"dateTime\":\"23:59\""));
    }

    @Test
    public void alarmDeletedIsGoneAndCancelled() {
        UserDataBean.UserBean user = login();
        post("rest/member/alarm/add.do", "memberId", user.getId(), "content", "吃药", "startDate", TODAY, "endDate", "2099-01-01", "dateTime", "23:59");
        // Schedules the matching alarm directly, so the delete must cancel it as well as remove
        // the backend record.
        AlarmManagerUtil.setAlarm(RuntimeEnvironment.getApplication(), TODAY, "2099-01-01", "23:59", "吃药", 2);
        ClockNoticeListActivity notices = start(ClockNoticeListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals("提醒信息：吃药", text(row(list, 0), R.id.tv_notice_info));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        yes();
        waitFor(() -> count(list) == 0);
        // A null next alarm means nothing is left scheduled.
        assertNull(alarms().getNextScheduledAlarm());
        assertTrue(post("rest/member/alarm/list.do", "memberId", user.getId()).contains("\"rows\":[]"));
    }

    @Test
    public void twoAlarmsDeletedQuicklyBothGo() throws Exception {
        UserDataBean.UserBean user = login();
        // Two alarms at different times, added straight to the backend.
        for (String time : new String[]{"08:00", "20:00"}) {
            post("rest/member/alarm/add.do", "memberId", user.getId(), "content", "吃药", "startDate", TODAY, "endDate", "2099-01-01", "dateTime", time);
        }
        ClockNoticeListActivity notices = start(ClockNoticeListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // The second delete is tapped only after the backend has dropped the first, checking that
        // the second deletion still goes through.
        deleteBoth(list, "rest/member/alarm/list.do", user.getId());
        assertTrue(post("rest/member/alarm/list.do", "memberId", user.getId()).contains("\"rows\":[]"));
    }
}
