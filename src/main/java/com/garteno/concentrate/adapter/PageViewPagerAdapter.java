/*
 * Serves a fixed list of fragments to a ViewPager, along with a parallel array of tab titles, both
 * supplied by the caller.
 */
package com.garteno.concentrate.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Viewpage 的适配器
 */
public class PageViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mLists;
    private String[] mTitles;

    public PageViewPagerAdapter(Context context, FragmentManager fm, List<Fragment> array, String[] mTitles) {
        super(fm);
        mLists = array;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; the titles array is not checked
        // against it.
        return mLists.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mLists.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs at least as many entries as mLists, or this index throws
        // ArrayIndexOutOfBoundsException for the later pages.
        return mTitles[position];
    }

}
