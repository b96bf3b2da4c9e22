/*
 * Checks that the collections screen opens the right detail screen from each of its three tabs.
 * Two collect records are posted to the backend before the screen starts. For each tab, open()
 * finds the list by fragment class, waits for its single row, taps it and returns the Intent that
 * tap started.
 */
package com.garteno.concentrate.person;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
import com.garteno.concentrate.ui.home.*;
import com.garteno.concentrate.ui.person.collect.CollectActivity;
import com.garteno.concentrate.ui.person.collect.DoctorCollectFragment;
import com.garteno.concentrate.ui.person.collect.MyTestCollectFragment;
import com.garteno.concentrate.ui.person.collect.NewsCollectFragment;

import org.junit.Test;

import static org.junit.Assert.*;

/** J47 my collections. */
public class CollectTest extends PersonTest {

    /** Taps the first row of the tab once loaded; answers the screen started. */
    private static Intent open(CollectActivity collect, Class<?> tab) {
        RecyclerView list = VisitOrderTest.page(collect, tab);
        // Exactly one row is expected, so a tap never lands on an empty or half-loaded list.
        waitFor(() -> count(list) == 1);
        row(list, 0).performClick();
        return started(collect);
    }

    @Test
    public void collectedDoctorAndNewsOpenTheirScreens() {
        UserDataBean.UserBean user = login();
        post("rest/patient/collect/add.do", "memberId", user.getId(), "type", "2", "relevanceId", "501");
        post("rest/patient/collect/add.do", "memberId", user.getId(), "type", "3", "relevanceId", "2001");
        CollectActivity collect = start(CollectActivity.class, null);
        Intent doctor = open(collect, DoctorCollectFragment.class);
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("501", doctor.getStringExtra("doctorId"));

        ViewPager pager = collect.findViewById(R.id.viewpager);
        // Moving to the tab lets its fragment build a view, which page() needs before it can
        // return a list.
        pager.setCurrentItem(1);
        Intent news = open(collect, NewsCollectFragment.class);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("2001", news.getStringExtra("id"));
        // The url extra carries the news id as its query, for example ending in ?id=2001.
        assertTrue(news.getStringExtra("url").endsWith("?id=2001"));

        pager.setCurrentItem(2);
        // No record is added for the third tab: it is expected to list the type 3 record too and
        // pass its id 2001.
        assertEquals("2001", open(collect, MyTestCollectFragment.class).getStringExtra("id"));
    }
}
