/*
 * Hosts four tabs of service orders. Each tab is a ServerOrderFragment whose "status" argument is
 * its tab index, "0" to "3". selectPosi tracks the visible tab. Both a page change and each
 * onResume make refresh() reload page 1 of that tab's fragment.
 */
package com.garteno.concentrate.ui.person;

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
 * 服务订单列表
 */
public class ServerOrderActivity extends BaseTitleActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab titles are pending payment, to be used, completed and refund. Each index becomes the
     * status value sent with that tab's order query.
     */
    private String[] mTitles = {"待付款", "待使用", "已完成", "退款"};
    private List<Fragment> mFragments = new ArrayList<>();
    private int selectPosi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_visit);
    }

    @Override
    public void initView() {
        setTitle("服务订单列表");
        setBack();

        // mFragments keeps the same order as mTitles, so index i holds the fragment for title i
        // and status i.
        for (int i = 0; i < mTitles.length; i++) {
            ServerOrderFragment serverOrderFragment = new ServerOrderFragment();
            Bundle bundle = new Bundle();
            // Status is stored as a string, e.g. index 3 gives "3".
            bundle.putString("status", "" + i);
            serverOrderFragment.setArguments(bundle);
            mFragments.add(serverOrderFragment);
        }
        PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, mContext.getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(adapter);
        tabs.setupWithViewPager(viewpager);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each time a tab is selected, page 1 of that tab is fetched again, so returning
                // to a tab reloads it.
                selectPosi = position;
                refresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs 300 ms after resume rather than during the resume call itself. The
        // fragment's refresh uses its adapter and pull frame, which exist only after its initView
        // has run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, 300);
    }

    /**
     * The cast holds because initView adds only ServerOrderFragment instances to mFragments.
     */
    private void refresh() {
        ((ServerOrderFragment) mFragments.get(selectPosi)).refresh();
    }

    @Override
    public void bindEvent() {

    }

}
