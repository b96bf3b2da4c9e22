package com.garteno.concentrate.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.person.CaseReportDetailActivity;
import com.garteno.concentrate.ui.person.CaseUploadTypeActivity;
import com.garteno.concentrate.ui.person.EditPatientActivity;
import com.garteno.concentrate.ui.person.EditUploadCaseActivity;
import com.garteno.concentrate.ui.person.MyCaseActivity;
import com.garteno.concentrate.ui.person.PatientManagerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38 patients, J39 medical records, J40 uploading a record. */
public class PatientCaseTest extends PersonTest {

    static final String ID_CARD = "11010519491231002X";

    @Test
    public void patientAddedShowsInListAndGoesOnDelete() {
        UserDataBean.UserBean user = login();
        PatientManagerActivity manager = start(PatientManagerActivity.class, null);
        click(manager, R.id.tv_right);
        Intent add = started(manager);
        assertEquals("0", add.getStringExtra("type"));
        EditPatientActivity edit = follow(add);
        assertEquals("添加患者信息", text(edit, R.id.tv_title_name));
        ((EditText) edit.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) edit.findViewById(R.id.et_code)).setText(ID_CARD);
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800001111");
        click(edit, R.id.tv_commit);
        until(edit::isFinishing);

        manager = start(PatientManagerActivity.class, null);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        until(() -> count(list) == 1);
        assertEquals("患者姓名：王芳", text(row(list, 0), R.id.tv_name));
        assertEquals("性别：女", text(row(list, 0), R.id.tv_sex));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        yes();
        until(() -> count(list) == 0);
        assertTrue(post("rest/member/patient/list.do", "memberId", user.getId()).contains("\"rows\":[]"));
    }

    @Test
    public void patientWithBadIdCardIsRefused() {
        login();
        EditPatientActivity edit = start(EditPatientActivity.class, extras("type", "0"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("王芳");
        ((EditText) edit.findViewById(R.id.et_code)).setText("110105194912310021");
        click(edit, R.id.tv_commit);
        assertEquals("请输入正确身份证号", snackbar(edit));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void recordUploadedWithTwoImagesListsThemInItsDetail() throws Exception {
        UserDataBean.UserBean user = login();
        String patient = patient(user, "赵六");
        pictures(2);
        MyCaseActivity cases = start(MyCaseActivity.class, null);
        click(cases, R.id.tv_commit);
        CaseUploadTypeActivity types = follow(started(cases));
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        until(() -> count(typeList) == 4);
        assertEquals("心电图", text(row(typeList, 0), R.id.tv_title));
        row(typeList, 0).performClick();
        EditUploadCaseActivity upload = follow(started(types));
        assertEquals("心电图", text(upload, R.id.tv_title_name));

        click(upload, R.id.ll_patient_name);
        until(() -> wheels().size() == 1);
        pick(-1);
        assertEquals("赵六", text(upload, R.id.tv_patient_name));
        click(upload, R.id.ll_time);
        pick(-1);
        assertTrue(text(upload, R.id.tv_time).startsWith("检查日期：20"));
        RecyclerView imgs = upload.findViewById(R.id.rcv_img);
        row(imgs, 0).performClick();
        answer(upload);
        row(imgs, 1).performClick();
        answer(upload);
        assertEquals(3, count(imgs));
        click(upload, R.id.tv_right);
        until(() -> post("rest/member/patient/medical/list.do", "memberId", user.getId()).contains(patient));

        cases = start(MyCaseActivity.class, null);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        until(() -> count(list) == 1);
        assertEquals("患者姓名：赵六", text(row(list, 0), R.id.tv_nick_name));
        row(list, 0).performClick();
        CaseReportDetailActivity detail = follow(started(cases));
        RecyclerView detailImgs = detail.findViewById(R.id.rcv_img);
        assertEquals(2, count(detailImgs));
    }

    @Test
    public void recordWithoutImagesIsRefusedWithTheCodesMessage() {
        UserDataBean.UserBean user = login();
        patient(user, "赵六");
        EditUploadCaseActivity upload = start(EditUploadCaseActivity.class,
                extras("reportTypeId", "8101", "reportTypeName", "心电图", "uploadDir", "ecg"));
        click(upload, R.id.ll_patient_name);
        until(() -> wheels().size() == 1);
        pick(-1);
        click(upload, R.id.ll_time);
        pick(-1);
        click(upload, R.id.tv_right);
        assertEquals("请添加检查报告", toast());
    }

    @Test
    public void recordsFilterByPatientOpenAndDelete() throws Exception {
        UserDataBean.UserBean user = login();
        String a = patient(user, "甲");
        String b = patient(user, "乙");
        Cases.upload(backend.origin(), user.getId(), a, "2026-12-20");
        Cases.upload(backend.origin(), user.getId(), b, "2026-12-21");
        MyCaseActivity cases = start(MyCaseActivity.class, null);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        until(() -> count(list) == 2);

        click(cases, R.id.tv_pick_patient);
        until(() -> wheels().size() == 1);
        pick(2);
        until(() -> count(list) == 1);
        String name = text(cases, R.id.tv_pick_patient);
        assertEquals("患者姓名：" + name, text(row(list, 0), R.id.tv_nick_name));

        row(list, 0).performLongClick();
        yes();
        until(() -> count(list) == 0);
        String left = post("rest/member/patient/medical/list.do", "memberId", user.getId());
        assertTrue(left, left.contains("\"name\":\"" + ("甲".equals(name) ? "乙" : "甲") + "\"") && !left.contains("\"name\":\"" + name + "\""));
    }

    /** A patient of the member, added on the stand-in; answers its id. */
    static String patient(UserDataBean.UserBean user, String name) {
        post("rest/member/patient/add.do", "memberId", user.getId(), "name", name, "identityCard", ID_CARD, "mobile", "13800001111");
        String json = post("rest/member/patient/findPatientList.do", "memberId", user.getId());
        String tail = json.substring(0, json.indexOf("\"name\":\"" + name + "\""));
        tail = tail.substring(tail.lastIndexOf("\"id\":\"") + 6);
        return tail.substring(0, tail.indexOf('"'));
    }

    static String snackbar(Activity activity) {
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return text(activity, android.support.design.R.id.snackbar_text);
    }
}
