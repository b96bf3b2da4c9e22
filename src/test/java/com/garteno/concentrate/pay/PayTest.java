/*
 * Follows package payment through the pay, failure, success and order screens against the backend,
 * with AlipayAnswer deciding whether the Alipay step reports paid. Orders are created directly on
 * the backend through order, or by buying from the package list. Tests then walk the started
 * intents from screen to screen and check the extras passed along (orderId, totalPrice, from).
 * They check the final state through backend.pay and the order detail call. unpaid resets the
 * Alipay answer after each test, so a test that sets it to paid does not affect the next.
 */
package com.garteno.concentrate.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.AlipayAnswer;
import com.garteno.concentrate.AppTest;
import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.ui.home.PayFailActivity;
import com.garteno.concentrate.ui.home.PaySuccessActivity;
import com.garteno.concentrate.ui.home.ServerDetailActivity;
import com.garteno.concentrate.ui.home.ServerListActivity;
import com.garteno.concentrate.ui.home.ServerMenuAccessActivity;
import com.garteno.concentrate.ui.home.ServerPayActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.ui.person.ServerOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTest {

    @After
    public void unpaid() {
        AlipayAnswer.paid(false);
    }

    /** A new unpaid order of that package, as the stand-in answers it (id, orderSn, price). */
    private static JsonObject order(String memberId, String setMealId) {
        // Each call creates a new order; its data object holds the id, orderSn and price read
        // later.
        String json = post("rest/set/meal/order/add.do", "memberId", memberId, "setMealId", setMealId);
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
    }

    /** Taps the first row once the list has loaded (the screens load it after a short delay). */
    private static void tapFirst(Activity screen) {
        // Advancing the main looper 300 ms lets the delayed load begin; the wait then needs a
        // bound holder for row 0, which stays null until the row is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling afterwards runs what the click posted, so the started intent is there for the
        // caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J48: Alipay answers unpaid, so the payment ends on the failure screen, whose retry returns to pay. */
    @Test
    public void alipayUnpaidEndsOnFailureAndRetryReturnsToPay() {
        String memberId = login().getId();
        JsonObject order = order(memberId, "3001");
        String sn = order.get("orderSn").getAsString();
        // Started directly with the extras a package purchase from the home list passes, from "2".
        PayActivity pay = start(PayActivity.class, extras("orderId", sn, "totalPrice", "69.00", "from", "2"));
        assertEquals("￥69.00", text(pay, R.id.tv_money));
        // ll_zfb chooses Alipay before paying.
        click(pay, R.id.ll_zfb);
        click(pay, R.id.tv_pay);
        waitFor(pay::isFinishing);
        assertEquals("支付失败", toast());
        PayFailActivity fail = follow(started(pay));
        click(fail, R.id.tv_repay);
        Intent again = started(fail);
        assertEquals(PayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(sn, again.getStringExtra("orderId"));
        assertEquals("69.00", again.getStringExtra("totalPrice"));
        // The stand-in holds an Alipay pay order under this number: paying it marks the order paid by Alipay.
        assertTrue(backend.pay(sn));
        // payWay "2" in the order detail shows the order was recorded as paid by Alipay.
        String detail = post("rest/set/meal/order/detail.do", "id", order.get("id").getAsString());
        assertTrue(detail, detail.contains("\"payWay\":\"2\""));
    }

    /** J49: a pending package order from the order list, paid (test-set), reaches the success screen. */
    @Test
    public void pendingOrderFromListPaidReachesSuccess() {
        String memberId = login().getId();
        String sn = order(memberId, "3002").get("orderSn").getAsString();
        ServerOrderActivity orders = start(ServerOrderActivity.class, null);
        tapFirst(orders);
        ServerPayActivity server = follow(started(orders));
        assertEquals("电话问诊套餐", text(server, R.id.tv_server_title));
        assertEquals(sn, text(server, R.id.tv_ordersn));
        // Package 3002 costs 79.00; this screen shows it with the sign and a space, while the pay
        // extra carries the bare amount.
        assertEquals("¥ 79.00", text(server, R.id.tv_server_fee));
        click(server, R.id.tv_pay);
        // This screen starts the pay screen for a result, so the intent is read from the
        // for-result queue rather than through started.
        Intent payIntent = shadowOf(server).getNextStartedActivityForResult().intent;
        assertEquals(sn, payIntent.getStringExtra("orderId"));
        assertEquals("79.00", payIntent.getStringExtra("totalPrice"));
        PayActivity pay = follow(payIntent);
        // Set just before paying so the Alipay step reports paid; the @After hook sets it back.
        AlipayAnswer.paid(true);
        click(pay, R.id.ll_zfb);
        click(pay, R.id.tv_pay);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", toast());
        PaySuccessActivity success = follow(started(pay));
        assertEquals("感谢您购买我们的服务", text(success, R.id.tv_tip));
        assertEquals("我要预约就诊", text(success, R.id.tv_commit_right));
    }

    /** J50: a package bought from the booking's picker goes back to that picker, which hands it to the booking. */
    @Test
    public void packageBoughtInBookingReturnsToPicker() {
        login();
        // The picker is built through a controller, so it can later be paused and resumed as when
        // returning to it.
        ActivityController<ServerMenuAccessActivity> picker = Robolectric.buildActivity(ServerMenuAccessActivity.class,
                new Intent().putExtras(extras("positionalId", "3"))).setup();
        ServerMenuAccessActivity menu = picker.get();
        click(menu, R.id.tv_right);
        Intent listIntent = started(menu);
        // from "3" marks a purchase started from the booking picker and is carried on to the pay
        // intent.
        assertEquals("3", listIntent.getStringExtra("from"));
        ServerListActivity list = follow(listIntent);
        tapFirst(list);
        ServerDetailActivity detail = follow(started(list));
        waitFor(() -> text(detail, R.id.tv_price).length() > 0);
        click(detail, R.id.tv_pay);
        waitFor(detail::isFinishing);
        Intent payIntent = started(detail);
        assertEquals("3", payIntent.getStringExtra("from"));
        PayActivity pay = follow(payIntent);
        AlipayAnswer.paid(true);
        click(pay, R.id.ll_zfb);
        click(pay, R.id.tv_pay);
        waitFor(pay::isFinishing);
        PaySuccessActivity success = follow(started(pay));
        // With from "3" the success screen offers to continue the booking rather than the text
        // shown for from "2".
        assertEquals("继续预约就诊", text(success, R.id.tv_commit_right));
        assertTrue(backend.pay(payIntent.getStringExtra("orderId")));
        click(success, R.id.tv_commit_right);
        // Continuing closes the success screen and the package list, leaving the picker open.
        assertTrue(success.isFinishing() && list.isFinishing());
        assertFalse(menu.isFinishing());
        // Pausing and resuming the picker lets it reload its list, as on returning to it, before
        // its first row is tapped.
        picker.pause().resume();
        tapFirst(menu);
        assertTrue(menu.isFinishing());
        // The picker hands the chosen order back in its result intent under the ServerOrderBean
        // key.
        Intent result = shadowOf(menu).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        assertEquals("视频问诊套餐", ((ServerOrderListDataBean.ServerOrderBean) result.getExtras().getSerializable("ServerOrderBean")).getTitle());
    }

    /** An order paid already is refused by WeChat Pay's pay-order call with the server's message; the screen stays. */
    @Test
    public void paidOrderIsRefused() {
        String memberId = login().getId();
        String sn = order(memberId, "3001").get("orderSn").getAsString();
        backend.pay(sn);
        PayActivity pay = start(PayActivity.class, extras("orderId", sn, "totalPrice", "69.00", "from", "2"));
        // Paying without tapping ll_zfb leaves the default channel, the WeChat Pay path whose
        // pay-order call refuses the order.
        click(pay, R.id.tv_pay);
        waitFor(() -> "订单已支付".equals(toast()));
        assertFalse(pay.isFinishing());
    }
}
