/*
 * Creates a visit-service order through the backend and marks it paid. It then checks that the
 * service order list shows the order as awaiting use, and that its row opens the certificate
 * screen with the order's number, service, price, patient and state. The order number is cut from
 * the raw JSON answer with a regular expression, so the list and the detail can both be matched
 * against it.
 */
package com.garteno.concentrate.exam;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.examination.ExamTypeListActivity;
import com.garteno.concentrate.ui.examination.ExaminationProofListActivity;
import com.garteno.concentrate.ui.examination.ExamineProofInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J34: my paid visit-service orders, one opening its detail. */
public class ServiceOrdersTest extends ExamScreens {

    @Test
    public void paidVisitOrderIsListedAndOpens() {
        String memberId = login().getId();
        String order = post("rest/heart/monitor/order/add.do", "memberId", memberId, "heartMonitorPriceId", "4105", "heartMonitorId", "4003",
                "userName", "李四", "identityCard", "110101199003071233", "linkphone", "13800138000");
        // The regex keeps only the capture group, the value of "orderSn". If the key is absent,
        // replaceFirst matches nothing and returns the whole answer unchanged.
        String orderSn = order.replaceFirst(".*\"orderSn\":\"([^\"]+)\".*", "$1");
        backend.pay(orderSn);

        ExamTypeListActivity types = start(ExamTypeListActivity.class, null);
        tap(types.findViewById(R.id.ll_2));
        ExaminationProofListActivity orders = follow(started(types));
        assertEquals("就诊服务订单列表", text(orders, R.id.tv_title_name));
        settle();
        // After settle has let the pages attach, the first fragment is taken as the page to read.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = rows(list(all.getView(), R.id.recyclerView), 1);
        assertEquals("订单编号：" + orderSn, text(row(list, 0), R.id.tv_code));
        assertEquals("订单状态：待使用", text(row(list, 0), R.id.tv_state));

        tap(row(list, 0));
        Intent intent = started(orders);
        // The row passes type "2" to the detail screen.
        assertEquals("2", intent.getStringExtra("type"));
        ExamineProofInfoActivity info = follow(intent);
        waitFor(() -> !text(info, R.id.tv_code).isEmpty());
        assertEquals("就诊服务凭证", text(info, R.id.tv_title_name));
        assertEquals(orderSn, text(info, R.id.tv_code));
        assertEquals("超声心动图", text(info, R.id.tv_name));
        assertEquals("260.00元", text(info, R.id.tv_price));
        assertEquals("李四", text(info, R.id.tv_patient));
        assertEquals("待使用", text(info, R.id.tv_state));
    }
}
