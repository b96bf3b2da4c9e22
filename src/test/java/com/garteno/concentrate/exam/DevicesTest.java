/*
 * Walks the heart-monitoring device screens: the device list's three state tabs, a device's
 * certificate screen, its report list with a date picker, renewal up to the pay screen, and the
 * certificate buttons when nothing has loaded. Two helpers do the navigation. page selects a tab
 * and finds the fragment whose "type" argument matches the tab index. device opens the all-devices
 * tab and taps the row with the wanted title. Expected device codes are "HM" plus the member id
 * returned by login.
 */
package com.garteno.concentrate.exam;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.examination.ExamReportActivity;
import com.garteno.concentrate.ui.examination.ExamTypeListActivity;
import com.garteno.concentrate.ui.examination.ExaminationDeviceListActivity;
import com.garteno.concentrate.ui.examination.ExamineDeviceInfoActivity;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.qinq.library.ui.Hybrid.WebActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J31-J33: my devices by state, a device's certificate, its reports, its renewal. */
public class DevicesTest extends ExamScreens {

    /**
     * Selecting the tab is not enough: settle lets the fragment attach and run its delayed
     * refresh. The fragment's "type" argument is the tab index as text (tab 2 matches "2"), and
     * rows then waits for exactly n rows.
     */
    private static RecyclerView page(ExaminationDeviceListActivity devices, int tab, int n) {
        ((TabLayout) devices.findViewById(R.id.tabs)).getTabAt(tab).select();
        settle();
        List<Fragment> pages = devices.getSupportFragmentManager().getFragments();
        for (Fragment f : pages) {
            if (String.valueOf(tab).equals(f.getArguments().getString("type"))) {
                return rows(list(f.getView(), R.id.recyclerView), n);
            }
        }
        // Reached when no attached fragment carries this tab's type.
        throw new AssertionError("no page " + tab);
    }

    private static ExamineDeviceInfoActivity device(String title) {
        ExaminationDeviceListActivity devices = start(ExaminationDeviceListActivity.class, null);
        // The all tab must hold exactly two devices, so only rows 0 and 1 are searched; titles are
        // compared including their label prefix.
        RecyclerView all = page(devices, 0, 2);
        for (int i = 0; i < 2; i++) {
            if (text(row(all, i), R.id.tv_title).equals("设备名称：" + title)) {
                tap(row(all, i));
                // follow turns the intent the list started into that screen; the equipment code is
                // awaited because the certificate is filled by a load.
                ExamineDeviceInfoActivity info = follow(started(devices));
                waitFor(() -> !text(info, R.id.tv_equipment_code).isEmpty());
                return info;
            }
        }
        throw new AssertionError("no device " + title);
    }

    @Test
    public void devicesByStateAndACertificate() {
        String memberId = login().getId();
        MainActivity main = start(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.v_home_tab)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.tv_right) != null);
        tap(main.findViewById(R.id.tv_right));
        ExamTypeListActivity types = follow(started(main));
        tap(types.findViewById(R.id.ll_1));
        ExaminationDeviceListActivity devices = follow(started(types));
        assertEquals("心脏监测设备", text(devices, R.id.tv_title_name));
        // Expected counts: tab 0 has two devices, tab 1 one device whose code carries the member
        // id, and tab 2 one stopped device.
        assertEquals(2, page(devices, 0, 2).getAdapter().getItemCount());
        assertEquals("设备编号：HM" + memberId, text(row(page(devices, 1, 1), 0), R.id.tv_code));
        RecyclerView stopped = page(devices, 2, 1);
        assertEquals("设备状态：已停止", text(row(stopped, 0), R.id.tv_state));

        tap(row(stopped, 0));
        ExamineDeviceInfoActivity info = follow(started(devices));
        waitFor(() -> !text(info, R.id.tv_equipment_code).isEmpty());
        assertEquals("心脏检测服务凭证", text(info, R.id.tv_title_name));
        assertEquals("智能上臂式血压计", text(info, R.id.tv_equipment_name));
        assertEquals("已停机", text(info, R.id.tv_state));
        assertEquals("张三", text(info, R.id.tv_patient));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("46", text(info, R.id.tv_age));
    }

    @Test
    public void reportsOfADeviceFilteredByDate() {
        String memberId = login().getId();
        ExamineDeviceInfoActivity info = device("动态心电监测");
        tap(info.findViewById(R.id.tv_right));
        Intent intent = started(info);
        // The report screen is keyed by the device code, "HM" followed by the member id.
        assertEquals("HM" + memberId, intent.getStringExtra("memberEquipmentId"));
        ExamReportActivity reports = follow(intent);
        RecyclerView list = rows(list(reports.getWindow().getDecorView(), R.id.recyclerView), 2);
        assertEquals("设备编号：HM" + memberId, text(row(list, 0), R.id.tv_code));

        tap(row(list, 1));
        intent = started(reports);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("监测数据报告详情", intent.getStringExtra("title"));
        // The web URL is cut to the part after treatHeartFront/ so the same report can be fetched
        // through post and its text checked.
        assertTrue(post(intent.getStringExtra("url").replaceFirst(".*/treatHeartFront/", "")).contains("未见明显ST-T改变"));

        // the picker opens on the shown date: picking yesterday lists yesterday's report alone
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        ((android.widget.TextView) reports.findViewById(R.id.tv_time)).setText(yesterday + " 08:00");
        // The positive button confirms the picker, and tv_time must then start with yesterday's
        // date.
        tap(reports.findViewById(R.id.ll_time));
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        assertTrue(text(reports, R.id.tv_time).startsWith(yesterday));
        // rows waits until the same list goes from two rows to one, and only then is the single
        // row's creation date compared.
        assertTrue(text(row(rows(list, 1), 0), R.id.tv_time).startsWith("创建日期：" + yesterday));
    }

    @Test
    public void renewingADeviceReachesThePayScreen() {
        login();
        ExamineDeviceInfoActivity info = device("动态心电监测");
        tap(info.findViewById(R.id.tv_commit));
        // A one-element array lets the lambda keep the intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] pay = {null};
        // started is polled because the pay screen starts only after the renewal order comes back.
        waitFor(() -> (pay[0] = started(info)) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        // Only the prefix of the order id is checked, because the id is generated on each run; the
        // price and both "1" extras are fixed.
        assertTrue(pay[0].getStringExtra("orderId").startsWith("XD"));
        assertEquals("199.00", pay[0].getStringExtra("totalPrice"));
        assertEquals("1", pay[0].getStringExtra("from"));
        assertEquals("1", pay[0].getStringExtra("type"));
    }

    @Test
    public void reportsAndRenewalWaitForTheDevice() {
        login();
        offline(() -> {
            // Device 100001 is opened while every request fails, so its detail never loads.
            ExamineDeviceInfoActivity info = start(ExamineDeviceInfoActivity.class, extras("id", "100001"));
            waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
            tap(info.findViewById(R.id.tv_right));
            tap(info.findViewById(R.id.tv_commit));
            // Neither the reports button nor the renew button may start a screen while the device
            // is unloaded.
            assertNull(started(info));
        });
    }
}
