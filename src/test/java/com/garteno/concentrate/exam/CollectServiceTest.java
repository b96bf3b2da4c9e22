/*
 * Drives the examination service detail screen through collect, uncollect and share, and checks
 * each collect toggle by posting to the member's collection list endpoint. With requests failing,
 * it checks that the share and collect buttons leave only the network-failure toast. Both tests
 * log in first, and the member id from the login is the key the collection list is queried with.
 */
package com.garteno.concentrate.exam;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.examination.ExaminationInfoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: a service is collected (listed among the member's collections), uncollected and shared. */
public class CollectServiceTest extends ExamScreens {

    @Test
    public void collectUncollectAndShare() {
        String memberId = login().getId();
        // The commit button text is checked at once, but the name comes from a load and is awaited
        // before any icon is tapped.
        ExaminationInfoActivity info = start(ExaminationInfoActivity.class, extras("id", "4003", "type", "2"));
        assertEquals("就诊服务购买", text(info, R.id.tv_commit));
        waitFor(() -> !text(info, R.id.tv_name).isEmpty());

        // The same icon toggles, so the first tap must collect and the second must uncollect;
        // swapping the blocks would invert both list checks.
        tap(info.findViewById(R.id.iv_right_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(post("rest/patient/collect/heartMonitorList.do", "memberId", memberId, "page", "1").contains("心脏彩超检查"));

        tap(info.findViewById(R.id.iv_right_collect));
        waitFor(() -> "取消收藏成功".equals(toast()));
        assertFalse(post("rest/patient/collect/heartMonitorList.do", "memberId", memberId, "page", "1").contains("心脏彩超检查"));

        // Only the toast prefix is checked, since the share is expected to fail here.
        tap(info.findViewById(R.id.iv_right));
        assertTrue(toast().startsWith("分享失败"));
    }

    @Test
    public void shareAndCollectNeedTheLoadedService() {
        login();
        offline(() -> {
            ExaminationInfoActivity info = start(ExaminationInfoActivity.class, extras("id", "4001", "type", "1"));
            // The failed load must be seen first; after both taps the latest toast must still be
            // this one, so neither button may have produced a toast of its own.
            waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
            tap(info.findViewById(R.id.iv_right));
            tap(info.findViewById(R.id.iv_right_collect));
            assertEquals("网络连接失败，请稍后重试", toast());
        });
    }
}
