/*
 * Lecture tab showing two pages, a disease encyclopedia list and a live lecture list, in a
 * ViewPager linked to a TabLayout. initView adds fragments to mFragments in the same order as
 * mTitles, so index 0 pairs the first title with lectureScienceFragment. Selecting page 0 again
 * asks that fragment to refresh.
 */
package com.garteno.concentrate.ui.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.PageViewPagerAdapter;
import com.garteno.concentrate.ui.lecture.LectureLiveFragment;
import com.garteno.concentrate.ui.lecture.LectureScienceFragment;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.util.TabUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲座
 */
public class LectureFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private PageViewPagerAdapter adapter;
    /**
     * Tab titles by page index; they must stay in the order fragments are added to mFragments.
     */
    private String[] mTitles = {"疾病百科", "讲座直播"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept in its own field so onPageSelected can call refresh on the first page.
     */
    private LectureScienceFragment lectureScienceFragment;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture;
    }

    @Override
    public void initView() {
        lectureScienceFragment=new LectureScienceFragment();
        mFragments.add(lectureScienceFragment);
        mFragments.add(new LectureLiveFragment());
        // The child fragment manager keeps the pages owned by this fragment.
        adapter = new PageViewPagerAdapter(mContext, getChildFragmentManager(),
                mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager); // 将TabLayout和ViewPager进行关联，让两者联动起来
        TabUtil.setIndicator(tabs, 40, 40);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 refreshes on selection; the live page keeps its current state.
                if (position==0){
                    lectureScienceFragment.refresh();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }
}
