/*
 * Exercises the doctor screens: hospital, group and doctor lists down to a profile, collecting and
 * uncollecting a doctor, sharing, leaving a message and opening a chat. The doctor helper opens a
 * profile by id and waits for its name, because the profile is filled by a load. BookingTest
 * reuses it. Collect, share and leave are picked from the title-bar popup menu through menu.
 */
package com.garteno.concentrate.home;

import android.content.Intent;
import android.widget.EditText;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.home.ConsultActivity;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.HospitalActivity;
import com.garteno.concentrate.ui.person.collect.CollectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DoctorTest extends HomeTest {

    /**
     * Returns only once tv_name is filled, so callers can read the profile's fields straight away.
     */
    static DoctorDetailActivity doctor(String id) {
        DoctorDetailActivity screen = start(DoctorDetailActivity.class, extras("doctorId", id));
        waitFor(() -> !text(screen, R.id.tv_name).isEmpty());
        return screen;
    }

    /** J15: hospital (started with no extras, as home starts it), group, doctor (the group's one page), profile with its tags. */
    @Test
    public void hospitalGroupDoctorProfile() {
        login();
        HospitalActivity hospitals = start(HospitalActivity.class, null);
        // The first hospital row must pass id "1" to the group list.
        Intent groups = tap(hospitals, rows(hospitals, 1), 0);
        assertEquals("1", groups.getStringExtra("id"));
        android.app.Activity groupList = follow(groups);
        Intent doctors = tap(groupList, rows(groupList, 1), 0);
        android.app.Activity doctorList = follow(doctors);
        int shown = rows(doctorList, 1).getAdapter().getItemCount();
        // The group's doctors fit on one page, so pulling up must give the no-more-data toast and
        // leave the row count unchanged.
        pullUp(doctorList);
        waitFor(() -> "没有更多数据".equals(toast()));
        assertEquals(shown, rows(doctorList, 1).getAdapter().getItemCount());
        Intent profile = tap(doctorList, rows(doctorList, 1), 0);
        assertEquals("501", profile.getStringExtra("doctorId"));
        DoctorDetailActivity screen = follow(profile);
        // Waiting for a tag text and the name together makes sure the profile and its tags have
        // both loaded before the field asserts.
        waitFor(() -> texts(screen).contains("支架术后") && texts(screen).contains("王建国"));
        assertEquals("王建国", text(screen, R.id.tv_name));
        assertEquals("冠心病组 主任医师", text(screen, R.id.tv_major));
        assertEquals("北京心血管病医院", text(screen, R.id.tv_hospital));
    }

    /** J17: a collected doctor shows under Collect and is gone after uncollect. */
    @Test
    public void collectAndUncollect() {
        String me = login().getId();
        // Doctor 501 is collected beforehand through the backend, so the collect list still has a
        // row after 502 is uncollected.
        post("rest/patient/collect/add.do", "memberId", me, "relevanceId", "501", "type", "2");
        DoctorDetailActivity screen = doctor("502");
        menu(screen, R.id.collect);
        waitFor(() -> "收藏成功".equals(toast()));
        CollectActivity collect = start(CollectActivity.class, null);
        // later lets the collect screen's delayed first load run before its texts are polled.
        later(400);
        waitFor(() -> texts(collect).contains("李淑芬"));

        menu(screen, R.id.collect);
        waitFor(() -> "取消收藏成功".equals(toast()));
        CollectActivity again = start(CollectActivity.class, null);
        later(400);
        // Waiting for the pre-collected doctor first proves the list has loaded, so the absence
        // check that follows means something.
        waitFor(() -> texts(again).contains("王建国"));
        assertFalse(texts(again).contains("李淑芬"));
    }

    /** J18: sharing a doctor reaches the share board, which finds no WeChat here. */
    @Test
    public void shareDoctor() {
        login();
        menu(doctor("501"), R.id.share);
        assertEquals("分享失败：没有安装微信客户端", toast());
    }

    /** J19: an empty message is refused; a written one reaches the platform and closes the dialog. */
    @Test
    public void leaveMessage() {
        login();
        menu(doctor("501"), R.id.leave);
        // Confirming with an empty field must leave the dialog open and only show a toast.
        inDialog(R.id.yes);
        assertEquals("请输入留言内容", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The count is taken from the backend's store before sending, and the write is then
        // awaited as exactly one more row.
        int before = count("leaveWords");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_leave)).setText("周末能看诊吗");
        inDialog(R.id.yes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> count("leaveWords") == before + 1);
    }

    /** J20: a chat with the doctor opens and is then listed among my conversations. */
    @Test
    public void chatThenConversationList() {
        login();
        DoctorDetailActivity screen = doctor("503");
        String name = text(screen, R.id.tv_name);
        screen.findViewById(R.id.tv_consult).performClick();
        Intent chat = started(screen);
        // The chat opens in a messaging library's conversation screen, titled with the name read
        // from the profile.
        assertEquals("io.rong.imkit.ConversationActivity", chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("title"));

        ConsultActivity list = start(ConsultActivity.class, null);
        // The conversation list must contain the name right after start, without any wait.
        assertTrue(texts(list).contains(name));
    }
}
