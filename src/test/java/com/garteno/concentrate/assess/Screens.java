package com.garteno.concentrate.assess;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garteno.concentrate.AppTest;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.entity.UserDataBean;
import com.google.gson.Gson;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the assessment tests share: a member with one patient, and taps on list rows. */
abstract class Screens extends AppTest {

    /** A logged-in member with one patient added as EditPatientActivity adds one; answers the patient's id. */
    static String memberWithPatient() {
        UserDataBean.UserBean user = login();
        post("rest/member/patient/add.do", "memberId", user.getId(), "name", "张三", "identityCard", "110101198003070015",
                "mobile", "13800000000", "sex", "1", "age", "45");
        String list = post("rest/member/patient/list.do", "memberId", user.getId(), "page", "1", "pageSize", "15");
        return new Gson().fromJson(list, PatientListDataBean.class).getData().getRows().get(0).getId();
    }

    /** Lets delayed work (autoRefresh) run, then waits until the list holds more than the position. */
    static View row(RecyclerView list, int adapterPosition) {
        later();
        waitFor(() -> list.getAdapter().getItemCount() > adapterPosition);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    /** Runs what the screen posted for later (the lists' first autoRefresh). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

}
