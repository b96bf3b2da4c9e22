/*
 * Shows the member's saved alarm reminders as a paged list with pull-to-refresh and pull-up
 * load-more. page is the next page to request and pages is the total the server reports. initData
 * fetches one page of 15 rows, replaces the list when page is 1 and appends otherwise, then
 * advances page. Both onResume and a refresh reset page to 1, so returning to this screen reloads
 * from the start.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ClockNoticeAdapter;
import com.garteno.concentrate.entity.NoticeListDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClockNoticeListActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private ClockNoticeAdapter adapter;

    /**
     * Next page to fetch, starting at 1; it advances only when a response carries rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; it starts at 1 so that the first
     * load-more is allowed.
     */
    private int pages = 1;

    /**
     * Rows handed to the adapter; every change to them is followed by notifyDataSetChanged.
     */
    private List<NoticeListDataBean.ClockNoticeBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_clock_notice_list);
    }

    @Override
    public void initView() {
        setTitle("闹钟提醒设置");
        setBack();

        adapter = new ClockNoticeAdapter(mContext, list, R.layout.item_clock_notice);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Higher resistance makes the header move less for the same finger distance, and releasing
        // past 0.8 of the header height starts a refresh; with setPullToRefresh(false) the refresh
        // starts on release rather than while still pulling.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // For example, with pages at 3, three successful loads leave page at 4, so the
                // next pull-up only shows the no-more-data toast and closes the frame.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads from the first page each time the screen returns to the foreground, which picks
        // up alarms added on another screen.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");

        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/member/alarm/list.do")
                .build()
                .call(new HttpCallBack<NoticeListDataBean>() {
                    @Override
                    public void successful(String json, int id, NoticeListDataBean bean) {
                        // On page 1 the old rows are cleared, which is how refresh and onResume
                        // discard stale entries.
                        if (page == 1) {
                            list.clear();
                        }

                        // An empty page leaves both page and pages unchanged, so the next pull-up
                        // requests the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // pages arrives as text and is converted with NumberFormat.toInt.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page += 1;

                            list.addAll(bean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(NoticeListDataBean bean, Exception e, int id) {

                    }
                }, NoticeListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
