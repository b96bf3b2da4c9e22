/*
 * Tests buying a monitoring service. The main path goes from the service info screen through the
 * price list, a patient pick and the buyer form to the pay screen. It then marks the order paid on
 * the backend and reads it back from the member's order list. The other test types a wrong ID card
 * number into the buyer form. It checks that the form refuses it with a Snackbar and starts no
 * screen. Each hop asserts the started intent's extras before follow builds the next screen.
 */
package com.garteno.concentrate.exam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.examination.EditConsumerActivity;
import com.garteno.concentrate.ui.examination.ExamPriceListActivity;
import com.garteno.concentrate.ui.examination.ExaminationInfoActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30: a monitoring service bought for a patient: price, patient, buyer form, order, pay screen. */
public class BuyServiceTest extends ExamScreens {

    @Test
    public void orderForAPatientReachesThePayScreen() {
        String memberId = login().getId();
        // The patient is added straight through the backend. The buyer form must later show this
        // ID card number, and the paid order must carry data read from it.
        post("rest/member/patient/add.do", "memberId", memberId, "name", "李四", "identityCard", "110101199003071233", "mobile", "13800138000");
        ExaminationInfoActivity info = start(ExaminationInfoActivity.class, extras("id", "4001", "type", "1"));
        tap(info.findViewById(R.id.tv_commit));
        Intent intent = started(info);
        assertEquals("4001", intent.getStringExtra("heartMonitorId"));
        assertEquals("1", intent.getStringExtra("type"));

        ExamPriceListActivity prices = follow(intent);
        RecyclerView priceList = rows(list(prices.getWindow().getDecorView(), R.id.recyclerview), 2);
        assertEquals("价格：499.00元/30天", text(row(priceList, 1), R.id.tv_price));
        // Row 1 of the price list is the second price. Its pay button must lead to
        // PatientListActivity with from set to 5.
        tap(row(priceList, 1).findViewById(R.id.tv_pay));
        intent = started(prices);
        assertEquals(PatientListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("from"));

        PatientListActivity patients = follow(intent);
        // The patient list is awaited until it has one row, the patient added above. Tapping that
        // row is expected to open EditConsumerActivity.
        tap(row(rows(list(patients.getWindow().getDecorView(), R.id.recyclerView), 1), 0));
        EditConsumerActivity consumer = follow(started(patients));
        assertEquals("心脏检测服务购买", text(consumer, R.id.tv_title_name));
        assertEquals("110101199003071233", text(consumer, R.id.et_id_num));
        tap(consumer.findViewById(R.id.btn_commit));
        // The array lets the lambda keep the intent it found. The order is created by a backend
        // call, so the pay screen starts only after that answer arrives.
        Intent[] pay = {null};
        waitFor(() -> (pay[0] = started(consumer)) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        String orderSn = pay[0].getStringExtra("orderId");
        // Only the order number's prefix is checked, because the rest varies from order to order.
        assertTrue(orderSn.startsWith("XD"));
        // The price picked in the list must reach the pay screen unchanged as totalPrice, with
        // from and type both set to 1.
        assertEquals("499.00", pay[0].getStringExtra("totalPrice"));
        assertEquals("1", pay[0].getStringExtra("from"));
        assertEquals("1", pay[0].getStringExtra("type"));
        assertTrue(consumer.isFinishing());

        // once paid, the stand-in lists the order with the buyer's data read off the ID card
        backend.pay(orderSn);
        // The list is fetched for type 1, page 1. The checks search its raw JSON for the order
        // number, the birthday field and the contact mobile.
        String orders = post("rest/heart/monitor/order/findMemberHeartOrderList.do", "memberId", memberId, "type", "1", "page", "1");
        assertTrue(orders.contains(orderSn));
        assertTrue(orders.contains("\"birthday\":\"1990-03-07\""));
        assertTrue(orders.contains("\"linkphone\":\"13800138000\""));
    }

    @Test
    public void aWrongIdCardIsRefused() {
        login();
        // The ID card typed below differs from the valid one in the first test only in its last
        // character, and the form must reject it.
        EditConsumerActivity consumer = start(EditConsumerActivity.class, extras("heartMonitorId", "4001", "type", "1"));
        ((EditText) consumer.findViewById(R.id.et_name)).setText("李四");
        ((EditText) consumer.findViewById(R.id.et_id_num)).setText("110101199003071234");
        ((EditText) consumer.findViewById(R.id.et_mobile)).setText("13800138000");
        tap(consumer.findViewById(R.id.btn_commit));
        // The refusal is a Snackbar. It is found under the decor view by the design library's
        // snackbar_text id.
        View snack = consumer.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("请输入正确身份证号", ((TextView) snack).getText().toString());
        // No started intent means the form stayed open after the refusal.
        assertNull(started(consumer));
    }
}
