/*
 * Shows the user's favourites as six tabbed pages in a ViewPager driven by a TabLayout. initView
 * builds one fragment per category, in an order that the titles array and the refreshData switch
 * both follow. selectPosi tracks the visible page. The page is reloaded each time it is selected,
 * and again 300 ms after every resume.
 */
package com.garteno.concentrate.ui.person.collect;

import android.os.Bundle;
import android.os.Handler;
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
 * @类描述：收藏
 */
public class CollectActivity extends BaseTitleActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page order of the adapter; index i here must match mTitles[i] and case i in refreshData.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private DoctorCollectFragment doctorCollectFragment;
    private NewsCollectFragment newsCollectFragment;
    private MyTestCollectFragment myTestCollectFragment;
    private ScienceArticalCollectFragment scienceArticalCollectFragment;
    private ScienceVideoCollectFragment scienceVideoCollectFragment;
    private ExamineCollectFragment examineCollectFragment;


    /**
     * Tab labels, index-aligned with mFragments.
     */
    private String[] mTitles = {"医生介绍", "行业资讯", "日常自测", "疾病百科文章", "疾病百科视频", "专业检测"};
    /**
     * Index of the visible page; starts at 0 and changes only in onPageSelected.
     */
    private int selectPosi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_collect);
    }


    @Override
    public void initView() {
        setTitle("我的收藏");
        setBack();

        // Each fragment is also kept in its own field so refreshData can call it directly by
        // index.
        doctorCollectFragment = DoctorCollectFragment.newInstance();
        newsCollectFragment = NewsCollectFragment.newInstance();
        myTestCollectFragment = MyTestCollectFragment.newInstance();
        scienceArticalCollectFragment = ScienceArticalCollectFragment.newInstance();
        scienceVideoCollectFragment = ScienceVideoCollectFragment.newInstance();
        examineCollectFragment = ExamineCollectFragment.newInstance();


        mFragments.add(doctorCollectFragment);
        mFragments.add(newsCollectFragment);
        mFragments.add(myTestCollectFragment);
        mFragments.add(scienceArticalCollectFragment);
        mFragments.add(scienceVideoCollectFragment);
        mFragments.add(examineCollectFragment);

        // Must come after mFragments is filled, because the adapter receives the list as it
        // stands.
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //延迟300毫秒刷新当前选中页
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        },300);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Reloads only the fragment at selectPosi; a value outside 0 to 5 matches no case and does
     * nothing.
     */
    private void refreshData() {
        switch (selectPosi) {
            case 0:
                doctorCollectFragment.refreshData();
                break;
            case 1:
                newsCollectFragment.refreshData();
                break;
            case 2:
                myTestCollectFragment.refreshData();
                break;
            case 3:
                scienceArticalCollectFragment.refreshData();
                break;
            case 4:
                scienceVideoCollectFragment.refreshData();
                break;
            case 5:
                examineCollectFragment.refreshData();
                break;
        }
    }

    private void setupViewPager() {
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page, by swipe or by tab tap, reloads it every time. For example,
                // choosing the fifth tab sets selectPosi to 4 and reloads the video list.
                selectPosi = position;
                refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
