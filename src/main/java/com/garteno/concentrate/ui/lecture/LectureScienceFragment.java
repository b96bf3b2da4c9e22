/*
 * Builds one tab and page per popular-science category fetched from the server. refresh posts a
 * request with no parameters; on success it turns each category into a title and a
 * LectureLeftFragment given that category's id and name. It then attaches a pager adapter over
 * them and links the tab strip to the pager. Selecting a page makes that page's fragment refresh
 * itself.
 */
package com.garteno.concentrate.ui.lecture;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.PageViewPagerAdapter;
import com.garteno.concentrate.entity.ScienceTypesDataBean;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 科普讲座
 */
public class LectureScienceFragment extends BaseFragment {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages and titles are parallel: the fragment at index i belongs to the title at index i, both
     * built from types.get(i).
     */
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    private String[] mTitles;
    private List<ScienceTypesDataBean.ScienceTypesBean> types;
    /**
     * Index of the page last selected, written by the page listener.
     */
    private int selectPosi = 0;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_science;
    }

    @Override
    public void initView() {
        refresh();
    }

    public void refresh() {
        HashMap<String, String> params = new HashMap<>();
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/polular/science/type/list.do")
                .build()
                .call(new HttpCallBack<ScienceTypesDataBean>() {
                    @Override
                    public void successful(String response, int id, ScienceTypesDataBean bean) {
                        types = bean.getData();
                        // A null or empty category list leaves the existing tabs and pages
                        // untouched.
                        if (types != null && types.size() > 0) {
                            mTitles = new String[types.size()];
                            for (int i = 0; i < types.size(); i++) {
                                mTitles[i] = types.get(i).getName();
                            }
                            // Cleared before rebuilding so a second refresh does not stack new
                            // pages after the old ones.
                            mFragments.clear();
                            for (int i = 0; i < mTitles.length; i++) {
                                LectureLeftFragment fragment = new LectureLeftFragment();
                                Bundle bundle = new Bundle();
                                // Each page learns its category only through these arguments.
                                bundle.putString("polularScienceTypeId", types.get(i).getId());
                                bundle.putString("polularScienceName", types.get(i).getName());
                                fragment.setArguments(bundle);
                                mFragments.add(fragment);
                            }
                            // The child fragment manager is used because the pages live inside
                            // this fragment rather than directly in the activity.
                            PageViewPagerAdapter adapter = new PageViewPagerAdapter(mContext, getChildFragmentManager(), mFragments, mTitles);
                            viewpager.setAdapter(adapter);
                            // This must follow setAdapter, since the tabs take their count and
                            // labels from the pager's adapter at this point.
                            tabs.setupWithViewPager(viewpager);
                            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Calls refresh on the newly selected page; the cast holds
                                    // because every entry added above is a LectureLeftFragment.
                                    selectPosi = position;
                                    ((LectureLeftFragment) mFragments.get(position)).refresh();
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }

                    @Override
                    public void defeated(ScienceTypesDataBean bean, Exception e, int id) {

                    }
                }, ScienceTypesDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
