/*
 * Shows the user's visits as three tabs, with one MyVisitFragment per entry in mTitles. Each
 * fragment gets its tab index as a "progress" string argument, and the fragment uses it to choose
 * which order states to load. initView builds the fragments and links the pager to the tab strip.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.PageViewPagerAdapter;
import com.qinq.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class MyVisitActivity extends BaseTitleActivity{
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order of these titles fixes the progress value ("0", "1", "2") that each fragment
     * receives.
     */
    private String[] mTitles = new String[]{"就诊申请","就诊中","已完成"};
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_visit);
    }


    @Override
    public void initView() {
        setTitle("我的就诊列表");
        setBack();
        for (int i = 0; i < mTitles.length; i++) {
            MyVisitFragment myVisitFragment =  new MyVisitFragment();
            Bundle bundle= new Bundle();
            // Passed as a string: for example, the third tab gets "2", which the fragment maps to
            // its last state filter.
            bundle.putString("progress",i+"");
            myVisitFragment.setArguments(bundle);
            mFragments.add(myVisitFragment);
        }
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, mContext.getSupportFragmentManager(), mFragments,mTitles);
        viewpager.setAdapter(adapter);
        // Links the tab strip to the pager so that tapping a tab and swiping stay in step.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void bindEvent() {

    }
}
