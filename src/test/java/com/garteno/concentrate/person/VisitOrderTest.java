package com.garteno.concentrate.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.home.ChangeDoctorResultActivity;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.ServerPayActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.ui.person.CaseUploadTypeActivity;
import com.garteno.concentrate.ui.person.MyVisitActivity;
import com.garteno.concentrate.ui.person.ServerOrderActivity;
import com.garteno.concentrate.ui.person.ServerOrderDetailActivity;
import com.garteno.concentrate.ui.person.VisitApplyInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J44 my consultations, J45 another doctor after a failed one, J46 package orders. */
public class VisitOrderTest extends PersonTest {

    /** The list of the pager page whose argument key has this value. */
    static RecyclerView page(FragmentActivity activity, String key, String value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && value.equals(f.getArguments().getString(key)) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + value);
    }

    /** A booking with doctor 501 for a new patient; answers its id. */
    static String visit(UserDataBean.UserBean user) {
        String patient = PatientCaseTest.patient(user, "孙七");
        post("rest/member/heart/assess/add.do", "memberId", user.getId(), "memberPatientId", patient, "symptomId", "7501");
        post("rest/see/order/add.do", "memberId", user.getId(), "doctorId", "501", "memberPatientId", patient, "seeDate", "2026-12-20 08:00-12:00");
        String json = post("rest/see/order/list.do", "memberId", user.getId(), "isState", "0");
        String id = json.substring(json.indexOf("\"id\":\"") + 6);
        return id.substring(0, id.indexOf('"'));
    }

    @Test
    public void consultationListedOpensAndIsCancelled() {
        UserDataBean.UserBean user = login();
        String id = visit(user);
        MyVisitActivity visits = start(MyVisitActivity.class, null);
        RecyclerView list = page(visits, "progress", "0");
        until(() -> count(list) == 1);
        assertEquals("申请中", text(row(list, 0), R.id.tv_type));
        assertEquals("就诊医生：王建国", text(row(list, 0), R.id.tv_doctor_name));
        row(list, 0).performClick();
        Intent open = started(visits);
        assertEquals(id, open.getStringExtra("id"));
        VisitApplyInfoActivity info = follow(open);
        until(() -> "预约就诊服务—申请中".equals(text(info, R.id.tv_title_name)));
        assertEquals("患者姓名：孙七", text(info, R.id.tv_patient_name));
        assertEquals("就诊时间：08:00-12:00", text(info, R.id.tv_visit_time));

        click(info, R.id.tv_complete);
        assertEquals("等待医生完成就诊", toast());
        click(info, R.id.tv_upload);
        Intent upload = started(info);
        assertEquals(CaseUploadTypeActivity.class.getName(), upload.getComponent().getClassName());

        click(info, R.id.tv_commit);
        until(info::isFinishing);
        assertTrue(post("rest/see/order/detail.do", "id", id).contains("\"state\":\"4\""));
    }

    /** Taps the first row of the screen's list once it has loaded; answers the screen started. */
    static <T extends Activity> T first(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> count(list) > 0);
        row(list, 0).performClick();
        return follow(started(screen));
    }

    @Test
    public void cancelledConsultationIsRebookedWithAnotherDoctor() {
        UserDataBean.UserBean user = login();
        String id = visit(user);
        post("rest/see/order/cancel.do", "id", id);
        VisitApplyInfoActivity info = start(VisitApplyInfoActivity.class, extras("id", id));
        until(() -> "预约就诊服务—申请失败".equals(text(info, R.id.tv_title_name)));
        assertEquals("取消原因：您已取消该预约", text(info, R.id.tv_reason));
        assertEquals("选择其他医生预约", text(info, R.id.tv_commit));
        click(info, R.id.tv_commit);
        Intent hospitals = started(info);
        assertEquals("4", hospitals.getStringExtra("from"));
        DoctorDetailActivity doctor = first(first(first(follow(hospitals))));
        assertEquals("4", doctor.getIntent().getStringExtra("from"));
        until(() -> "申请更换为此医生".equals(text(doctor, R.id.tv_apply)));
        click(doctor, R.id.tv_apply);
        ChangeDoctorResultActivity result = follow(started(doctor));
        assertEquals("申请更换医生", text(result, R.id.tv_title_name));
        assertEquals("更换成功", text(result, R.id.tv_result));
        click(result, R.id.tv_right);
        assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void pendingOrderGoesToPayAndUnusedOneIsRefunded() {
        UserDataBean.UserBean user = login();
        post("rest/set/meal/order/add.do", "memberId", user.getId(), "setMealId", "3001");
        String paid = post("rest/set/meal/order/add.do", "memberId", user.getId(), "setMealId", "3001");
        String sn = paid.substring(paid.indexOf("TC"));
        sn = sn.substring(0, sn.indexOf('"'));
        backend.pay(sn);

        ServerOrderActivity orders = start(ServerOrderActivity.class, null);
        RecyclerView unpaid = page(orders, "status", "0");
        until(() -> count(unpaid) == 1);
        assertEquals("待付款", text(row(unpaid, 0), R.id.tv_status));
        row(unpaid, 0).performClick();
        ServerPayActivity pay = follow(started(orders));
        click(pay, R.id.tv_pay);
        Intent toPay = started(pay);
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertTrue(toPay.getStringExtra("orderId").startsWith("TC"));
        assertEquals("69.00", toPay.getStringExtra("totalPrice"));
        assertEquals("2", toPay.getStringExtra("from"));

        orders.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).setCurrentItem(1);
        RecyclerView toUse = page(orders, "status", "1");
        until(() -> count(toUse) == 1);
        row(toUse, 0).performClick();
        ServerOrderDetailActivity detail = follow(started(orders));
        String paidSn = sn;
        until(() -> paidSn.equals(text(detail, R.id.tv_ordersn)));
        assertEquals("待使用", text(detail, R.id.tv_status));
        click(detail, R.id.tv_right);
        yes();
        until(detail::isFinishing);
        assertEquals("已提交退款申请", toast());

        orders.<android.support.v4.view.ViewPager>findViewById(R.id.viewpager).setCurrentItem(3);
        RecyclerView refunds = page(orders, "status", "3");
        until(() -> count(refunds) == 1);
        assertEquals("退款中", text(row(refunds, 0), R.id.tv_status));
    }
}
