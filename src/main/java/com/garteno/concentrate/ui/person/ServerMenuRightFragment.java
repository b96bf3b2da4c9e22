/*
 * Shows a pull-to-refresh list filled with ten random digit strings per load, with no network
 * access. When the view is set up, initView wires the adapter and the pull frame, then schedules
 * autoRefresh. That triggers onRefreshBegin, which resets page to 1 and calls initData; initData
 * rebuilds the shared list, advances page and closes the header later. The page and pages counters
 * decide in onLoadMoreBegin whether another batch is added or the "no more data" toast is shown.
 * The views are bound in onCreateView and released in onDestroyView.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ServerMenuRightAdapter;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ServerMenuRightFragment extends BaseFragment {
    Unbinder unbinder;
    private String type;
    /**
     * initData only changes this list in place, clearing it on page 1 and appending to it, and
     * then notifies the adapter that was built around it.
     */
    private List<String> list = new ArrayList<>();
    private int page = 1;
    /**
     * No code in this file changes pages from 1. After the first fill page is 2, so every
     * load-more takes the "no more data" branch and adds nothing.
     */
    private int pages = 1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private ServerMenuRightAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    @Override
    public void initView() {
        adapter = new ServerMenuRightAdapter(mContext, list, R.layout.item_server_menu_right);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Tuning for the pull frame: drag resistance 4, refresh at 0.8 of the header height, 200
        // ms and 1000 ms closing animations, refresh fired on release rather than while pulling,
        // and the header kept visible during a refresh.
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: after the automatic refresh page is 2 and pages is 1, so 2 > 1 shows
                // the toast and ends the load-more gesture without data.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 makes initData clear the list before refilling it.
                page = 1;
                initData();
            }
        });
        // The 100 ms delay runs autoRefresh after initView returns, which leads to onRefreshBegin
        // and the first fill.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        // Only a refresh starts from page 1; a load-more call keeps the existing rows and appends
        // ten more.
        if (page == 1)
            list.clear();
        for (int i = 0; i < 10; i++) {
            // nextInt(4) yields 0 to 3, so each row holds one of the strings "0" to "3".
            list.add("" + new Random().nextInt(4));
        }
        page++;
        adapter.notifyDataSetChanged();
        // The header is closed 1500 ms later, after the list has already been updated.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.refreshComplete();
            }
        }, 1500);
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must use the root returned by the base class, because initView reads the bound
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null.
        unbinder.unbind();
    }
}
