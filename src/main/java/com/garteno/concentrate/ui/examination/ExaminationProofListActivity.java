/*
 * Shows the user's order list split into three tabs. Each tab is an ExamProofFragment told its tab
 * index as "state" and the order type. initView reads "type" from the intent, picks the title and
 * the tab labels, builds one fragment per label, and hands them to a PageViewPagerAdapter whose
 * pages drive the TabLayout.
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

public class ExaminationProofListActivity extends BaseTitleActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Default labels only; initView overwrites them in both branches, each time with three
     * entries.
     */
    private String[] mTitles = {"全部", "待激活", "已激活"};
    private List<Fragment> mFragments = new ArrayList<>();
    private String type="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_visit);
    }

    @Override
    public void initView() {
        // getString without a default returns null when the extra is missing. Null, like any value
        // other than "1", selects the visit-service title and labels.
        type=getIntent().getExtras().getString("type");
        setBack();
        if ("1".equals(type)) {
            setTitle("心脏监测设备订单列表");
            mTitles=new String[]{"全部", "待激活", "已激活"};
        }else {
            setTitle("就诊服务订单列表");
            mTitles=new String[]{"全部", "待使用", "已使用"};
        }

        // Tab index i becomes the fragment's state as a string: "0", "1" and "2" for the three
        // tabs, in label order.
        for (int i = 0; i < mTitles.length; i++) {
            ExamProofFragment fragment = new ExamProofFragment();
            Bundle bundle = new Bundle();
            bundle.putString("state", "" + i);
            bundle.putString("type",type);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, mContext.getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        // Links tab selection to the pager's pages, so the order of the labels and the order of
        // mFragments must match.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void bindEvent() {

    }
}
