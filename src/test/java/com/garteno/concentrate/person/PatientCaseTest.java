/*
 * Covers patient management and medical records: adding, validating and deleting patients,
 * filtering and deleting records, and uploading a record with images. patient() and record()
 * create data directly through backend requests, so each test can open the screen under test with
 * rows already present. VisitOrderTest also calls patient() to get a patient id for its bookings.
 */
package com.garteno.concentrate.person;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.person.*;

import org.junit.Test;

import java.util.Calendar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.*;

/** J38 patients, J39 medical records, J40 uploading a record. */
public class PatientCaseTest extends PersonTest {

    /**
     * Used by patient() and by the add-form test; the refusal test changes only its last
     * character.
     */
    static final String ID_CARD = "11010519491231002X";

    /** A patient of the member, added on the stand-in; answers its id. */
    static String patient(UserDataBean.UserBean user, String name) {
        post("rest/member/patient/add.do", "memberId", user.getId(), "name", name, "identityCard", ID_CARD, "mobile", "13800001111");
        String json = post("rest/member/patient/findPatientList.do", "memberId", user.getId());
        // Cuts the list JSON just before this patient's name field, so the last id found in that
        // prefix belongs to the same object. If the name is absent, indexOf gives -1 and substring
        // throws.
        String before = json.substring(0, json.indexOf("\"name\":\"" + name + "\""));
        // Skips the 6 characters of "id":" and keeps text up to the next quote: a prefix ending
        // {"id":"77","mobile":... gives 77. This relies on id coming before name in each object
        // and on names being unique.
        return before.substring(before.lastIndexOf("\"id\":\"") + 6).split("\"")[0];
    }

    /** A record with one image, uploaded as the app uploads one. */
    static void record(UserDataBean.UserBean user, String patient) throws Exception {
        // Four text fields and one part named imageUrl holding a one-byte image/png file a.png.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("memberId", user.getId())
                .addFormDataPart("reportTypeId", "8101").addFormDataPart("memberPatientId", patient).addFormDataPart("examineDate", "2026-12-20")
                .addFormDataPart("imageUrl", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build();
        // The response is closed without being checked, so a failed upload shows up only in later
        // assertions.
        new OkHttpClient().newCall(new Request.Builder().post(body)
                .url(backend.origin() + "/treatHeartFront/rest/member/patient/medical/add.do").build()).execute().close();
    }

    @Test
    public void patientAddedShowsInListAndGoesOnDelete() {
        UserDataBean.UserBean user = login();
        PatientManagerActivity manager = start(PatientManagerActivity.class, null);
        click(manager, R.id.tv_right);
        // The add button opens the edit screen in add mode, as its title confirms.
        EditPatientActivity edit = follow(started(manager));
        assertEquals("添加患者信息", text(edit, R.id.tv_title_name));
        type(edit, R.id.et_name, "王芳");
        type(edit, R.id.et_code, ID_CARD);
        type(edit, R.id.et_mobile, "13800001111");
        click(edit, R.id.tv_commit);
        // The edit screen finishing marks a successful save.
        waitFor(edit::isFinishing);

        // A fresh manager screen is started so the list is loaded after the save.
        manager = start(PatientManagerActivity.class, null);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals("患者姓名：王芳", text(row(list, 0), R.id.tv_name));
        assertEquals("性别：女", text(row(list, 0), R.id.tv_sex));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        yes();
        waitFor(() -> count(list) == 0);
        // An empty rows array means the backend holds no patient for the member.
        assertTrue(post("rest/member/patient/list.do", "memberId", user.getId()).contains("\"rows\":[]"));
    }

    @Test
    public void twoPatientsDeletedQuicklyBothGo() throws Exception {
        UserDataBean.UserBean user = login();
        patient(user, "甲");
        patient(user, "乙");
        PatientManagerActivity manager = start(PatientManagerActivity.class, null);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        deleteBoth(list, "rest/member/patient/list.do", user.getId());
        assertTrue(post("rest/member/patient/list.do", "memberId", user.getId()).contains("\"rows\":[]"));
    }

    @Test
    public void patientWithBadIdCardIsRefused() {
        login();
        // Started directly with type 0; the number typed differs from ID_CARD only in its last
        // character.
        EditPatientActivity edit = start(EditPatientActivity.class, extras("type", "0"));
        type(edit, R.id.et_name, "王芳");
        type(edit, R.id.et_code, "110105194912310021");
        click(edit, R.id.tv_commit);
        // The refusal appears as a snackbar, and the screen must stay open.
        assertEquals("请输入正确身份证号", snackbar(edit));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void recordsFilterByPatientOpenAndDelete() throws Exception {
        UserDataBean.UserBean user = login();
        // Two patients with one record each, so the unfiltered list shows two rows.
        record(user, patient(user, "甲"));
        record(user, patient(user, "乙"));
        MyCaseActivity cases = start(MyCaseActivity.class, null);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);

        click(cases, R.id.tv_pick_patient);
        // Wheel value 2 narrows the list to one patient, whose name is then read back from the
        // picker label.
        pick(2);
        waitFor(() -> count(list) == 1);
        String name = text(cases, R.id.tv_pick_patient);
        assertEquals("患者姓名：" + name, text(row(list, 0), R.id.tv_nick_name));
        row(list, 0).performClick();
        CaseReportDetailActivity detail = follow(started(cases));
        // The detail shows the record's single uploaded image.
        assertEquals(1, count(detail.findViewById(R.id.rcv_img)));

        // A long press asks to delete the row; yes() confirms it.
        row(list, 0).performLongClick();
        yes();
        waitFor(() -> count(list) == 0);
        String left = post("rest/member/patient/medical/list.do", "memberId", user.getId());
        // A total of 1 without the chosen name means only that patient's record went.
        assertTrue(left, left.contains("\"total\":1") && !left.contains("\"name\":\"" + name + "\""));

        // a start date after the end date: told so, and a pull's refresh ends
        click(cases, R.id.tv_pick_patient);
        // Wheel value 0 lists the one remaining record again.
        pick(0);
        waitFor(() -> count(list) == 1);
        click(cases, R.id.tv_time_start_1);
        // A start year one past the current year leaves no record in range.
        pick(Calendar.getInstance().get(Calendar.YEAR) + 1);
        waitFor(() -> count(list) == 0);
        click(cases, R.id.tv_time_end_1);
        // pick(-1) confirms the end date without moving a wheel, so the end now falls before the
        // new start and is refused with a toast.
        pick(-1);
        assertEquals("开始日期不能晚于结束日期", toast());
        PtrFrameLayout frame = cases.findViewById(R.id.rotate_header_list_view_frame);
        frame.autoRefresh();
        // The header text is read straight after autoRefresh and must already show the idle pull
        // prompt.
        assertTrue(((TextView) frame.getChildAt(0)).getText().toString().startsWith("下拉刷新"));
    }

    @Test
    public void recordWithoutImagesRefusedThenUploadedWithTwo() throws Exception {
        UserDataBean.UserBean user = login();
        patient(user, "赵六");
        // Two PNG files are written to the public pictures directory before the upload screen
        // opens.
        pictures(2);
        MyCaseActivity cases = start(MyCaseActivity.class, null);
        click(cases, R.id.tv_commit);
        CaseUploadTypeActivity types = follow(started(cases));
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        // Four report types are expected; the first is taken.
        waitFor(() -> count(typeList) == 4);
        row(typeList, 0).performClick();
        EditUploadCaseActivity upload = follow(started(types));
        // pick(-1) accepts each dialog's current choice unmoved: the only patient, and the preset
        // date.
        click(upload, R.id.ll_patient_name);
        pick(-1);
        click(upload, R.id.ll_time);
        pick(-1);
        // Only checks that the chosen year begins with 20.
        assertTrue(text(upload, R.id.tv_time).startsWith("检查日期：20"));
        assertEquals("心电图", text(upload, R.id.tv_title_name));
        assertEquals("赵六", text(upload, R.id.tv_patient_name));
        click(upload, R.id.tv_right);
        // Saving with no image is refused with a toast.
        assertEquals("请添加检查报告", toast());
        RecyclerView imgs = upload.findViewById(R.id.rcv_img);
        // Each tap is on the trailing add cell: row 0 at first, row 1 after one image; answer()
        // returns the picker's result.
        row(imgs, 0).performClick();
        answer(upload);
        row(imgs, 1).performClick();
        answer(upload);
        // Two images plus the add cell make three cells.
        assertEquals(3, count(imgs));
        click(upload, R.id.tv_right);
        waitFor(upload::isFinishing);
        assertTrue(post("rest/member/patient/medical/list.do", "memberId", user.getId()).contains("赵六"));

        cases = start(MyCaseActivity.class, null);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        row(list, 0).performClick();
        CaseReportDetailActivity detail = follow(started(cases));
        // The saved record shows exactly the two images, without the add cell.
        assertEquals(2, count(detail.findViewById(R.id.rcv_img)));
    }
}
