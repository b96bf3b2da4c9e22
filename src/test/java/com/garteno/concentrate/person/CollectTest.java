package com.garteno.concentrate.person;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.person.collect.CollectActivity;
import com.garteno.concentrate.ui.person.collect.DoctorCollectFragment;
import com.garteno.concentrate.ui.person.collect.MyTestCollectFragment;
import com.garteno.concentrate.ui.person.collect.NewsCollectFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J47 my collections. */
public class CollectTest extends PersonTest {

    static RecyclerView list(CollectActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void collectedDoctorAndNewsOpenTheirScreens() {
        UserDataBean.UserBean user = login();
        post("rest/patient/collect/add.do", "memberId", user.getId(), "type", "2", "relevanceId", "501");
        post("rest/patient/collect/add.do", "memberId", user.getId(), "type", "3", "relevanceId", "2001");
        CollectActivity collect = start(CollectActivity.class, null);
        RecyclerView doctors = list(collect, DoctorCollectFragment.class);
        until(() -> count(doctors) == 1);
        row(doctors, 0).performClick();
        Intent doctor = started(collect);
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("501", doctor.getStringExtra("doctorId"));

        ViewPager pager = collect.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        RecyclerView news = list(collect, NewsCollectFragment.class);
        until(() -> count(news) == 1);
        row(news, 0).performClick();
        Intent open = started(collect);
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2001", open.getStringExtra("id"));
        assertTrue(open.getStringExtra("url").endsWith("?id=2001"));

        pager.setCurrentItem(2);
        RecyclerView tests = list(collect, MyTestCollectFragment.class);
        until(() -> count(tests) == 1);
        row(tests, 0).performClick();
        assertEquals("2001", started(collect).getStringExtra("id"));
    }
}
