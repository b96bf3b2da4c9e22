/*
 * Drives three home-area journeys against the backend: a news item opened, shared and collected; a
 * service package bought up to the pay screen; and a message read from the message list. Each test
 * logs in, starts a list screen, taps a row to get the intent it launches, and follows that intent
 * into the next screen. It then checks on-screen state, the extras passed along, or a direct
 * backend answer such as the member's collected-news list.
 */
package com.garteno.concentrate.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
import com.garteno.concentrate.ui.home.ServerDetailActivity;
import com.garteno.concentrate.ui.home.ServerListActivity;
import com.garteno.concentrate.ui.home.TradeConsultActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.ui.person.MessageActivity;
import com.garteno.concentrate.ui.person.MessageDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsServerMessageTest extends HomeTest {

    /** J21: a news item opens from the list, is shared and collected, and is listed among collected news. */
    @Test
    public void newsDetailShareAndCollect() {
        // The member id is kept so the collected-news list can be asked for this member at the
        // end.
        String me = login().getId();
        TradeConsultActivity list = start(TradeConsultActivity.class, null);
        Intent open = tap(list, rows(list, 1), 0);
        assertEquals("2001", open.getStringExtra("id"));
        NewsDetailActivity news = follow(open);
        news.findViewById(R.id.iv_right).performClick();
        // With no WeChat client in the test environment, sharing is refused at once, so the toast
        // is read without waiting.
        assertEquals("分享失败：没有安装微信客户端", toast());
        news.findViewById(R.id.iv_right_collect).performClick();
        // Collecting goes through a request, so the toast is polled for, and only then is the
        // collected list queried.
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(post("rest/patient/collect/informationList.do", "memberId", me).contains("心血管病防治指南更新"));
    }

    /** J22: a package from the list is bought: an unpaid order goes to the pay screen. */
    @Test
    public void buyPackageGoesToPay() {
        login();
        ServerListActivity list = start(ServerListActivity.class, null);
        Intent open = tap(list, rows(list, 1), 0);
        ServerDetailActivity detail = follow(open);
        // Paying is tapped only once the price has loaded, so the detail screen has its package
        // before it creates the order.
        waitFor(() -> !text(detail, R.id.tv_price).isEmpty());
        detail.findViewById(R.id.tv_pay).performClick();
        waitFor(detail::isFinishing);
        Intent pay = started(detail);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Each run creates a fresh order, so its number is checked only by the TC prefix; the
        // price and from "2" are what a purchase from the home list hands the pay screen.
        assertTrue(pay.getStringExtra("orderId").startsWith("TC"));
        assertEquals("69.00", pay.getStringExtra("totalPrice"));
        assertEquals("2", pay.getStringExtra("from"));
    }

    /** J23: unread messages are black; reading one turns it grey and opens its detail. */
    @Test
    public void readingAMessageTurnsItGrey() {
        login();
        MessageActivity messages = start(MessageActivity.class, null);
        RecyclerView list = rows(messages, 3);
        TextView first = (TextView) row(list, 0);
        assertEquals("欢迎加入", first.getText().toString());
        assertEquals(Color.BLACK, first.getCurrentTextColor());

        first.performClick();
        waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
        Intent detail = started(messages);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row is fetched anew after the click, since reading re-renders it; its grey is
        // #666666, against the black of an unread row.
        assertEquals(Color.parseColor("#666666"), ((TextView) row(rows(messages, 3), 0)).getCurrentTextColor());
        MessageDetailActivity read = follow(detail);
        assertTrue(texts(read).contains("欢迎使用心脏健康服务，请先完善个人信息并添加就诊人。"));
    }
}
