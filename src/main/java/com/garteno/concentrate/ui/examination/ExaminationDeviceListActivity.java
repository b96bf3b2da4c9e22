/*
 * Shows the heart monitoring device list as three tabs, each an ExamineDeviceFragment whose
 * arguments carry its tab index as a string under "type". initView builds the fragments in title
 * order, hands them with the titles to PageViewPagerAdapter and links the TabLayout to the
 * ViewPager so tabs and pages stay in step.
 */
package com.garteno.concentrate.ui.examination;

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

/**
 * 心脏监测设备: one ExamineDeviceFragment per tab, tab i gets type "i" (全部, 服务中, 已停止).
 */
public class ExaminationDeviceListActivity extends BaseTitleActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Order matters: index i becomes type "i", so 全部 is "0", 服务中 is "1" and 已停止 is "2".
     */
    private String[] mTitles = {"全部", "服务中", "已停止"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ac_my_visit layout, which must contain the tabs and viewpager ids for the
        // bound fields.
        setContentView(R.layout.ac_my_visit);
    }

    @Override
    public void initView() {
        setTitle("心脏监测设备");
        setBack();
        for (int i = 0; i < mTitles.length; i++) {
            ExamineDeviceFragment fragment = new ExamineDeviceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "" + i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, mContext.getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void bindEvent() {

    }
}
