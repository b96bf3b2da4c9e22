/*
 * Robolectric tests of the pre-visit assessment against the test backend: picking a patient,
 * picking a complaint, answering questions, and the feedback screen with its hospitals, doctors
 * and articles. Each test prepares data with memberWithPatient or login and starts one screen. It
 * moves on by reading the intent that screen started with started, checking its extras, and
 * building the next screen with follow. List rows come from Screens.row, which waits until the
 * adapter holds the position and then lays the list out. answer waits in the same way until the
 * wanted question and option are on screen.
 */
package com.garteno.concentrate.assess;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.SymptomSureAdapter;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.DoctorListSymptomActivity;
import com.garteno.concentrate.ui.lecture.ArticleDetailActivity;
import com.garteno.concentrate.ui.lecture.VideoDetailActivity;
import com.garteno.concentrate.ui.login.AssessBackActivity;
import com.garteno.concentrate.ui.login.HealthAssessQuesActivity;
import com.garteno.concentrate.ui.login.SymptomFilterActivity;
import com.garteno.concentrate.ui.login.SymptomHospitalActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.qinq.library.base.MyRecylerViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AssessmentTest extends Screens {

    /** Taps this option under the question shown (the only one), once the screen shows them. */
    private static void answer(HealthAssessQuesActivity screen, String question, String option) {
        // A one-element array lets the lambda pass the found row out, because a lambda can only
        // capture effectively final locals.
        View[] tapped = new View[1];
        waitFor(() -> {
            View q = row((RecyclerView) screen.findViewById(R.id.recyclerView), 0);
            RecyclerView options = q.findViewById(R.id.rcv_answer);
            // The question text is part of the loop condition. While an earlier question still
            // shows, no option is examined and waitFor keeps running the looper. If several
            // options carry the same text, the last one found is tapped.
            for (int i = 0; question.equals(text(q, R.id.tv_question)) && i < options.getAdapter().getItemCount(); i++) {
                if (option.equals(text(row(options, i), R.id.cb_answer))) {
                    tapped[0] = row(options, i);
                }
            }
            return tapped[0] != null;
        });
        // The click happens after waitFor returns, so each call taps exactly one option once.
        tapped[0].performClick();
    }

    /** J9: patient, complaint (under the list's header), an answer leading to more questions, the class with its hospitals and articles. */
    @Test
    public void answersLeadToTheFeedbackScreen() {
        memberWithPatient();
        PatientListActivity patients = start(PatientListActivity.class, extras("from", "3"));
        // Row 0 is the member's only patient. With from set to 3, this tap is expected to start
        // SymptomFilterActivity, and the typed follow below fails if it starts another screen.
        row((RecyclerView) patients.findViewById(R.id.recyclerView), 0).performClick();
        SymptomFilterActivity filter = follow(started(patients));

        row((RecyclerView) filter.findViewById(R.id.rcv), 1).performClick(); // row 0 is the header
        Intent toQuestions = started(filter);
        // The complaint in row 1 must travel to the question screen as the string extra typeId.
        assertEquals("8001", toQuestions.getStringExtra("typeId"));
        HealthAssessQuesActivity questions = follow(toQuestions);

        answer(questions, "胸痛一般持续多长时间？", "时间不定，伴其他症状"); // a category: the next questions
        answer(questions, "胸痛时还伴有哪种症状？", "活动后气短、下肢水肿"); // a class: 心力衰竭
        // The result of the last answer arrives from another thread. The test waits for the
        // success toast before it reads the started intent and checks that all three screens are
        // finishing.
        waitFor(() -> "诊前评估成功".equals(toast()));
        Intent back = started(questions);
        assertEquals("心力衰竭", back.getStringExtra("symptom"));
        // The assessment closes every screen it came through, not only the question screen.
        assertTrue(questions.isFinishing() && filter.isFinishing() && patients.isFinishing());

        AssessBackActivity feedback = follow(back);
        assertEquals("活动后气短、下肢水肿提示心功能不全，建议心衰专科门诊就诊。", text(feedback.getWindow().getDecorView(), R.id.tv_content));
        assertEquals("北京心血管病医院", text(row((RecyclerView) feedback.findViewById(R.id.rcv_hospital), 0), R.id.tv_title));
        assertEquals("什么是心力衰竭", text(row((RecyclerView) feedback.findViewById(R.id.rcv_artical), 0), R.id.tv_title));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tv_artical).getVisibility());
    }

    /** From booking (from=10): no "稍后填写"; an answer leading to another topic; the class sends the member back to booking. */
    @Test
    public void assessmentFromBookingReturnsToIt() {
        String patientId = memberWithPatient();
        SymptomFilterActivity filter = start(SymptomFilterActivity.class, extras("memberPatientId", patientId, "from", "10"));
        // With from set to 10, the right-hand action is hidden. The questions are then reached
        // from row 2 without a patient list in front.
        assertEquals(View.GONE, filter.findViewById(R.id.tv_right).getVisibility());
        row((RecyclerView) filter.findViewById(R.id.rcv), 2).performClick();
        HealthAssessQuesActivity questions = follow(started(filter));

        answer(questions, "心慌时心跳是快还是慢？", "忽快忽慢"); // leads to topic 进一步了解, a category, named after it
        answer(questions, "进一步了解", "出现过");
        waitFor(() -> "诊前评估成功".equals(toast()));
        // Here no screen is started after the class is reached. The member falls back to the
        // screen beneath, and both screens of this path finish.
        assertNull(started(questions));
        assertTrue(questions.isFinishing() && filter.isFinishing());
    }

    /** J10: the feedback's hospital leads to that hospital's doctors for the class; its video shows "back to home". */
    @Test
    public void feedbackLeadsToDoctorsAndArticles() {
        AssessBackActivity feedback = start(AssessBackActivity.class, extras("symptom", "心绞痛",
                "description", "您的症状符合稳定型心绞痛的表现，建议尽快到心内科就诊并完善心电图检查。", "symptomId", "7501"));

        // Row 3 of the article list must be the video entry. Opening it must show the home link on
        // VideoDetailActivity.
        View video = row((RecyclerView) feedback.findViewById(R.id.rcv_artical), 3);
        assertEquals("心绞痛的自我急救", text(video, R.id.tv_title));
        video.performClick();
        VideoDetailActivity detail = follow(started(feedback));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_to_home).getVisibility());

        View hospital = row((RecyclerView) feedback.findViewById(R.id.rcv_hospital), 0);
        hospital.performClick();
        Intent toDoctors = started(feedback);
        assertEquals(DoctorListSymptomActivity.class.getName(), toDoctors.getComponent().getClassName());
        assertEquals("心绞痛", toDoctors.getStringExtra("symptom"));
        DoctorListSymptomActivity doctors = follow(toDoctors);
        row((RecyclerView) doctors.findViewById(R.id.recyclerView), 0).performClick();
        Intent toDoctor = started(doctors);
        assertEquals(DoctorDetailActivity.class.getName(), toDoctor.getComponent().getClassName());
        // The raw JSON of the backend's doctor list for this hospital and symptom must contain the
        // id field of the doctor whose row was tapped.
        assertTrue(post("rest/hospital/team/doctor/findHealthDoctorList.do", "hospitalId", toDoctors.getStringExtra("hospitalId"),
                "symptom", "心绞痛").contains("\"id\":\"" + toDoctor.getStringExtra("doctorId") + "\""));
    }

    /** J11: an article's "请医问药" lists the hospitals for its disease, then their doctors. */
    @Test
    public void articleLeadsToHospitalsForItsDisease() {
        login();
        ArticleDetailActivity article = start(ArticleDetailActivity.class, extras("id", "1001", "title", "什么是心绞痛", "symptom", "心绞痛"));
        // This row call is made only for its wait. Once it returns, the list holds at least two
        // rows, so the detail has loaded before the visit button is tapped.
        row((RecyclerView) article.findViewById(R.id.recyclerView), 1); // the detail and its related articles loaded
        tap(article.findViewById(R.id.tv_visit));
        Intent toHospitals = started(article);
        assertEquals("心绞痛", toHospitals.getStringExtra("symptom"));
        SymptomHospitalActivity hospitals = follow(toHospitals);
        View first = row((RecyclerView) hospitals.findViewById(R.id.recyclerView), 0);
        assertEquals("北京心血管病医院", text(first, R.id.tv_title));
        first.performClick();
        Intent toDoctors = started(hospitals);
        assertEquals(DoctorListSymptomActivity.class.getName(), toDoctors.getComponent().getClassName());
        // The first hospital row must pass hospitalId 1 together with the article's symptom to the
        // doctor list.
        assertEquals("1", toDoctors.getStringExtra("hospitalId"));
        assertEquals("心绞痛", toDoctors.getStringExtra("symptom"));
    }

    /** The symptom chips show their names. */
    @Test
    public void symptomChipsShowTheirNames() {
        Context app = RuntimeEnvironment.getApplication();
        SymptomSureAdapter chips = new SymptomSureAdapter(app, Arrays.asList("胸痛", "心悸"), R.layout.item_symptom_main);
        // The holder is created under a bare FrameLayout and bound at position 1. The second name
        // must therefore show, which checks that binding reads the list by position.
        MyRecylerViewHolder chip = chips.onCreateViewHolder(new FrameLayout(app), 0);
        chips.onBindViewHolder(chip, 1);
        assertEquals("心悸", text(chip.itemView, R.id.tv_name));
    }
}
