/*
 * Covers booking a visit with a doctor: choosing a package, a patient and a time, then committing.
 * It also covers two refusals, one for a missing patient and one that sends an unassessed patient
 * to assessment. Helpers build the preconditions with backend posts, adding a patient (optionally
 * assessed) and a paid package order. The pickers are driven through forResult, which runs the
 * picker screen and feeds its result back to the booking screen. A patient must exist before
 * pickPatient, which expects exactly one row.
 */
package com.garteno.concentrate.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.OrderVisitActivity;
import com.garteno.concentrate.ui.login.SymptomFilterActivity;
import com.garteno.concentrate.ui.person.MyVisitActivity;
import com.garteno.concentrate.ui.person.VisitApplyInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BookingTest extends HomeTest {

    /** A patient of the member, assessed or not; answers its id. */
    static String patient(String me, boolean assessed) {
        // The new patient is read back as entry 0 of the member's patient list, so it has to be
        // the member's first patient.
        post("rest/member/patient/add.do", "memberId", me, "name", "张秀兰", "identityCard", "110101195001011224",
                "mobile", "13800001111", "sex", "2", "age", "76");
        String id = answer("rest/member/patient/findPatientList.do", "memberId", me)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        if (assessed) {
            // Only an assessed patient lets the commit go on to My visits;
            // unassessedPatientIsSentToAssess relies on this step being skipped.
            post("rest/member/heart/assess/add.do", "memberId", me, "memberPatientId", id, "symptomId", "7501");
        }
        return id;
    }

    /** The booking screen as the doctor profile opens it. */
    static OrderVisitActivity booking() {
        // The booking screen is reached as a user would reach it, from doctor 501's apply button.
        DoctorDetailActivity doctor = DoctorTest.doctor("501");
        doctor.findViewById(R.id.tv_apply).performClick();
        return follow(started(doctor));
    }

    static void pickPatient(OrderVisitActivity booking) {
        booking.findViewById(R.id.fl_pick_patient).performClick();
        // The patient picker must list exactly one row, and clicking it returns the choice as the
        // result.
        forResult(booking, started(booking), list -> row(rows(list, 1), 0).performClick());
    }

    /** Picks the first time the picker offers in the first window of the doctor's week; answers that day and time. */
    static String pickTime(OrderVisitActivity booking) {
        booking.findViewById(R.id.fl_visit_time).performClick();
        // A one-element array carries the picked text out of the lambda.
        String[] first = new String[1];
        forResult(booking, started(booking), times -> {
            RecyclerView week = rows(times, 1);
            // Characters 3 to 7 of the time label are appended to the day; the booking test later
            // requires this string to equal the time the booking screen shows.
            first[0] = text(times, R.id.tv_day) + " " + text(times, R.id.tv_time).substring(3, 8);
            row(week, 0).findViewById(R.id.iv_pick).performClick();
            // The pick is confirmed in an alert dialog, and later(600) lets delayed work on the
            // main thread run before forResult waits for the picker to finish.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            later(600);
        });
        return first[0];
    }

    /** J16: package, patient and a time in the doctor's week; the booking then shows under My visits. */
    @Test
    public void bookingShowsUnderMyVisits() {
        String me = login().getId();
        patient(me, true);
        // A paid package order must exist for the package picker to list its one row.
        String orderSn = answer("rest/set/meal/order/add.do", "memberId", me, "setMealId", "3001")
                .getAsJsonObject("data").get("orderSn").getAsString();
        backend.pay(orderSn);
        OrderVisitActivity booking = booking();

        booking.findViewById(R.id.fl_pick_group).performClick();
        forResult(booking, started(booking), list -> row(rows(list, 1), 0).performClick());
        assertEquals("套餐名称：图文问诊套餐", text(booking, R.id.tv_menu_name));
        pickPatient(booking);
        assertEquals("患者姓名：张秀兰", text(booking, R.id.tv_name));

        String windowStart = pickTime(booking);
        String seeDate = text(booking, R.id.tv_visit_time);
        assertEquals(windowStart, seeDate);

        booking.findViewById(R.id.tv_commit).performClick();
        // Commit asks for confirmation in a dialog, and My visits is started only after lib_yes.
        waitFor(BookingTest::dialogShown);
        inDialog(R.id.lib_yes);
        Intent visits = started(booking);
        assertEquals(MyVisitActivity.class.getName(), visits.getComponent().getClassName());
        MyVisitActivity mine = follow(visits);
        RecyclerView list = rows(mine, 1);
        assertTrue(texts(row(list, 0)).contains("就诊医生：王建国"));
        VisitApplyInfoActivity info = follow(tap(mine, list, 0));
        // The shown time splits at its space into a date and a time, and each is matched
        // separately on the detail screen.
        String[] when = seeDate.split(" ");
        waitFor(() -> texts(info).contains("就诊日期：" + when[0]));
        assertTrue(texts(info).contains("就诊时间：" + when[1]));
        assertTrue(texts(info).contains("患者姓名：张秀兰"));
    }

    static boolean dialogShown() {
        // Both checks are needed: there may be no dialog yet, or the latest one may already be
        // dismissed.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** J16: with no patient chosen the booking is refused before anything is sent. */
    @Test
    public void bookingWithoutPatientIsRefused() {
        login();
        booking().findViewById(R.id.tv_commit).performClick();
        // With no picker used, commit must give this toast.
        waitFor(() -> "请选择患者".equals(toast()));
    }

    /** J16: a patient without an assessment is sent to assess first, back to this booking. */
    @Test
    public void unassessedPatientIsSentToAssess() {
        String me = login().getId();
        String patient = patient(me, false);
        OrderVisitActivity booking = booking();
        pickPatient(booking);
        pickTime(booking);
        booking.findViewById(R.id.tv_commit).performClick();
        waitFor(BookingTest::dialogShown);
        inDialog(R.id.lib_yes);
        // Instead of My visits, the assessment screen starts with the patient's id and "from" set
        // to "10".
        Intent assess = started(booking);
        assertEquals(SymptomFilterActivity.class.getName(), assess.getComponent().getClassName());
        assertEquals(patient, assess.getStringExtra("memberPatientId"));
        assertEquals("10", assess.getStringExtra("from"));
    }
}
