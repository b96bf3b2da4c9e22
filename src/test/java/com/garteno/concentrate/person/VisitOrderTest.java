/*
 * Covers consultation bookings, rebooking with another doctor, the service menu's paging, and
 * package orders through their pager tabs. page() finds a tab's list either by a fragment argument
 * value or by fragment class, so tests pass status strings such as "0" or a class. visit() creates
 * a patient, an assessment and a booking directly on the backend. first() steps from a list screen
 * into the screen its first row starts.
 */
package com.garteno.concentrate.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.home.*;
import com.garteno.concentrate.ui.home.ChangeDoctorResultActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.ui.person.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.*;

/** J44 my consultations, J45 another doctor after a failed one, J46 package orders. */
public class VisitOrderTest extends PersonTest {

    /** The list of the pager page made with this argument, or of the page of this class. */
    static RecyclerView page(FragmentActivity activity, Object tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment matches if any of its argument values equals tab, for example a page made
            // with an argument "0".
            boolean arg = f.getArguments() != null && f.getArguments().keySet().stream().anyMatch(k -> tab.equals(f.getArguments().get(k)));
            // Fragments without a view are skipped; the first match in the fragment manager's
            // order wins.
            if ((arg || tab.equals(f.getClass())) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + tab);
    }

    /** A booking of doctor 501 for a new patient; answers its id. */
    static String visit(UserDataBean.UserBean user) {
        String patient = PatientCaseTest.patient(user, "孙七");
        // The assessment is added before the booking, both for the same patient.
        post("rest/member/heart/assess/add.do", "memberId", user.getId(), "memberPatientId", patient, "symptomId", "7501");
        post("rest/see/order/add.do", "memberId", user.getId(), "doctorId", "501", "memberPatientId", patient, "seeDate", "2026-12-20 08:00-12:00");
        // Takes the first id in the member's order list, which is this booking's while it is the
        // only one.
        return value(post("rest/see/order/list.do", "memberId", user.getId()), "id", 0);
    }

    /** Taps the first row of the screen's list once loaded; answers the screen started. */
    static <T extends Activity> T first(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) > 0);
        row(list, 0).performClick();
        // The started activity is returned cast to whatever T the caller expects.
        return follow(started(screen));
    }

    @Test
    public void consultationListedOpensAndIsCancelled() {
        String id = visit(login());
        MyVisitActivity visits = start(MyVisitActivity.class, null);
        // Tab "0" is expected to list the new booking.
        RecyclerView list = page(visits, "0");
        waitFor(() -> count(list) == 1);
        assertEquals("申请中", text(row(list, 0), R.id.tv_type));
        assertEquals("就诊医生：王建国", text(row(list, 0), R.id.tv_doctor_name));
        row(list, 0).performClick();
        VisitApplyInfoActivity info = follow(started(visits));
        waitFor(() -> "预约就诊服务—申请中".equals(text(info, R.id.tv_title_name)));
        assertEquals("患者姓名：孙七", text(info, R.id.tv_patient_name));
        click(info, R.id.tv_complete);
        // Completing is refused with a toast while the booking is in this state.
        assertEquals("等待医生完成就诊", toast());
        click(info, R.id.tv_upload);
        assertEquals(CaseUploadTypeActivity.class.getName(), started(info).getComponent().getClassName());
        click(info, R.id.tv_commit);
        waitFor(info::isFinishing);
        // The backend order, looked up by the id from visit(), must read state 4 after the commit.
        assertTrue(post("rest/see/order/detail.do", "id", id).contains("\"state\":\"4\""));
    }

    @Test
    public void cancelledConsultationIsRebookedWithAnotherDoctor() {
        String id = visit(login());
        // Cancelled on the backend first, so the screen opened by id loads an already cancelled
        // booking.
        post("rest/see/order/cancel.do", "id", id);
        VisitApplyInfoActivity info = start(VisitApplyInfoActivity.class, extras("id", id));
        waitFor(() -> "预约就诊服务—申请失败".equals(text(info, R.id.tv_title_name)));
        assertEquals("选择其他医生预约", text(info, R.id.tv_commit));
        click(info, R.id.tv_commit);
        // Three first() steps pass through two lists to a doctor detail, each waiting for its list
        // and tapping row 0.
        DoctorDetailActivity doctor = first(first(first(follow(started(info)))));
        // The doctor screen must receive from=4 along this path.
        assertEquals("4", doctor.getIntent().getStringExtra("from"));
        waitFor(() -> "申请更换为此医生".equals(text(doctor, R.id.tv_apply)));
        click(doctor, R.id.tv_apply);
        ChangeDoctorResultActivity result = follow(started(doctor));
        assertEquals("申请更换医生", text(result, R.id.tv_title_name));
        assertEquals("更换成功", text(result, R.id.tv_result));
        click(result, R.id.tv_right);
        assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void serviceMenuListEndsAfterItsOnePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so page() can find its view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ServerMenuRightFragment()).commitNow();
        RecyclerView list = page(host, ServerMenuRightFragment.class);
        // Ten rows are expected from the single page.
        waitFor(() -> count(list) == 10);
        PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
        // Calls the handler kept in PtrFrameLayout's private mPtrHandler field directly, as a pull
        // up would; with only one page it must answer with a toast.
        ReflectionHelpers.<PtrDefaultHandler2>getField(frame, "mPtrHandler").onLoadMoreBegin(frame);
        assertEquals("没有更多数据", toast());
    }

    @Test
    public void pendingOrderGoesToPayAndUnusedOneIsRefunded() {
        UserDataBean.UserBean user = login();
        // Two orders for the same meal; only the second is paid, so the unpaid and the to-use tab
        // each hold one.
        String unpaidSn = value(post("rest/set/meal/order/add.do", "memberId", user.getId(), "setMealId", "3001"), "orderSn", 0);
        String sn = value(post("rest/set/meal/order/add.do", "memberId", user.getId(), "setMealId", "3001"), "orderSn", 0);
        backend.pay(sn);

        ServerOrderActivity orders = start(ServerOrderActivity.class, null);
        RecyclerView unpaid = page(orders, "0");
        waitFor(() -> count(unpaid) == 1);
        assertEquals("待付款", text(row(unpaid, 0), R.id.tv_status));
        row(unpaid, 0).performClick();
        ServerPayActivity pay = follow(started(orders));
        click(pay, R.id.tv_pay);
        Intent toPay = started(pay);
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // Joins three extras so one assertion checks the unpaid order's number, 69.00 and from 2
        // together.
        assertEquals(unpaidSn + " 69.00 2", toPay.getStringExtra("orderId") + " " + toPay.getStringExtra("totalPrice") + " " + toPay.getStringExtra("from"));

        ViewPager pager = orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        RecyclerView toUse = page(orders, "1");
        waitFor(() -> count(toUse) == 1);
        row(toUse, 0).performClick();
        ServerOrderDetailActivity detail = follow(started(orders));
        waitFor(() -> sn.equals(text(detail, R.id.tv_ordersn)));
        assertEquals("待使用", text(detail, R.id.tv_status));
        click(detail, R.id.tv_right);
        // The refund is confirmed in a dialog; the detail then closes with a toast.
        yes();
        waitFor(detail::isFinishing);
        assertEquals("已提交退款申请", toast());

        pager.setCurrentItem(3);
        // Tab "3" lists the refunded order.
        RecyclerView refunds = page(orders, "3");
        waitFor(() -> count(refunds) == 1);
        assertEquals("退款中", text(row(refunds, 0), R.id.tv_status));
    }
}
