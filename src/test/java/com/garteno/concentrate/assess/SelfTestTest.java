/*
 * Tests the patient self-test form. The first path adds a measurement from a patient's history and
 * then sees it listed. The second feeds bad values, checks each refusal message in turn, and
 * confirms the backend stored nothing. The history screen is kept in an ActivityController, so it
 * can be paused while the form is open and resumed afterwards. The test expects that resume to
 * show the new row.
 */
package com.garteno.concentrate.assess;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.login.HealthAssessActivity;
import com.garteno.concentrate.ui.person.MyTestActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelfTestTest extends Screens {

    /** J12: a patient's self-test, added from its history, shows in the history. */
    @Test
    public void selfTestAddedShowsInHistory() {
        memberWithPatient();
        PatientListActivity patients = start(PatientListActivity.class, extras("from", "4"));
        row((RecyclerView) patients.findViewById(R.id.recyclerView), 0).performClick();
        // With from set to 4, the patient tap is expected to start MyTestActivity. Building it
        // through a controller instead of follow keeps pause and resume under the test's control.
        ActivityController<MyTestActivity> history = Robolectric.buildActivity(MyTestActivity.class, started(patients)).setup();
        tap(history.get().findViewById(R.id.tv_add));
        Intent toAdd = started(history.get());
        history.pause();

        HealthAssessActivity add = follow(toAdd);
        type(add, R.id.et_press_high, "135");
        type(add, R.id.et_press_low, "85");
        type(add, R.id.et_blood_sugar, "5.6");
        type(add, R.id.et_heart_rate, "72");
        tap(add.findViewById(R.id.btn_commit));
        // The form finishes only once the submit has been answered, so the wait comes before the
        // success toast is checked.
        waitFor(add::isFinishing);
        assertEquals("提交成功", toast());

        history.resume();
        // row idles the looper for 200 ms and then waits for a first row. This gives the resumed
        // history time to fetch the new entry.
        View test = row((RecyclerView) history.get().findViewById(R.id.recyclerView), 0);
        assertEquals("张三", text(test, R.id.tv_name));
        assertEquals("高压：135", text(test, R.id.tv_high_press));
        assertEquals("低压：85", text(test, R.id.tv_low_press));
        assertEquals("血糖：5.6mmol/L", text(test, R.id.tv_blood_sugar));
        assertEquals("心率：72次/分钟", text(test, R.id.tv_heart_rate));
    }

    /** Nothing typed, a value out of its range or not a number: refused with the code's message, nothing stored. */
    @Test
    public void badValuesRefused() {
        String patientId = memberWithPatient();
        HealthAssessActivity add = start(HealthAssessActivity.class, extras("memberPatientId", patientId));
        View commit = add.findViewById(R.id.btn_commit);
        tap(commit);
        assertEquals("请输入测量值", toast());
        // Values are corrected one at a time, so each tap shows the message for the next bad
        // field. 400 breaks the high-pressure range, and 120 then passes.
        type(add, R.id.et_press_high, "400");
        tap(commit);
        assertEquals("请输入正确高血压值（30~300）", toast());
        type(add, R.id.et_press_high, "120");
        // The value 9o contains a letter, so it is not a number. Clearing it again shows that an
        // empty oxygen field does not block the later heart-rate check.
        type(add, R.id.et_blood_oxygen, "9o");
        tap(commit);
        assertEquals("血氧数值不正确", toast());
        type(add, R.id.et_blood_oxygen, "");
        type(add, R.id.et_heart_rate, "250");
        tap(commit);
        assertEquals("请输入正确心率值（0~200）", toast());
        assertFalse(add.isFinishing());
        // The raw list answer must contain an empty rows array, so no refused submit was stored.
        assertTrue(post("rest/member/heart/testing/list.do", "memberPatientId", patientId, "page", "1").contains("\"rows\":[]"));
    }
}
