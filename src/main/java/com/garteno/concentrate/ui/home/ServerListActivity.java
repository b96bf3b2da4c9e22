/*
 * Lists service packages page by page with pull-down refresh and pull-up load-more, and opens
 * ServerDetailActivity for the tapped item. The page and pages fields track paging. initData sends
 * the current page and, on success, appends rows, updates pages from the response and advances
 * page. The handler stops loading once page exceeds pages. A refresh resets page to 1, which makes
 * the next success clear the list first.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ServerListAdapter;
import com.garteno.concentrate.entity.ServerDetailDataBean;
import com.garteno.concentrate.entity.ServerMenuDataBean;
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

/**
 * 套餐列表
 */

public class ServerListActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private int page = 1;
    /**
     * Total page count from the last non-empty response. It starts at 1 so the first load is
     * always allowed.
     */
    private int pages = 1;
    private ServerListAdapter adapter;
    private List<ServerDetailDataBean.ServerInfoBean> list = new ArrayList<>();
    private String positionalId;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        // Extras are optional here, so from and positionalId may stay null. Null only disables the
        // "3"-specific behaviour.
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
            positionalId = getIntent().getExtras().getString("positionalId");
        }

        setTitle("服务套餐选择");
        setBack();
        adapter = new ServerListAdapter(mContext, list, R.layout.item_server_list);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", list.get(position).getTitle());
                bundle.putString("id", list.get(position).getId());
                // from is forwarded only when it is "3". Otherwise ServerDetailActivity falls back
                // to its default of "2".
                if ("3".equals(from)) {
                    bundle.putString("from", from);
                }
                skipAct(ServerDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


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
                // Example: with pages at 3, successful loads move page from 1 to 4. After that, a
                // pull-up only shows the toast and closes the frame.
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
        // The first load starts 100 ms later through autoRefresh, so it goes through
        // onRefreshBegin with page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // Pages are requested 15 rows at a time, numbered from 1.
        params.put("page", page + "");
        params.put("pageSize", "15");
        // The positionalId filter is sent only when from is "3" and the id is non-empty.
        if ("3".equals(from) && !TextUtils.isEmpty(positionalId)) {
            params.put("positionalId", positionalId);
        }
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service.example/treatHeartFront/rest/set/meal/info/list.do")
                .build()
                .call(new HttpCallBack<ServerMenuDataBean>() {
                    @Override
                    public void successful(String result, int flag, ServerMenuDataBean serverMenuDataBean) {
                        // Clearing only on page 1 makes a refresh replace the list, while a
                        // load-more appends to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // When data is missing or rows are empty, page and pages are left as they
                        // were, so the next pull-up asks for the same page again.
                        if (serverMenuDataBean.getData() != null && !serverMenuDataBean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(serverMenuDataBean.getData().getPages());
                            page++;
                            list.addAll(serverMenuDataBean.getData().getRows());
                        }
                        // The adapter is notified even when nothing was added, so a cleared list
                        // shows as empty.
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the list, page and pages are left unchanged.
                    @Override
                    public void defeated(ServerMenuDataBean serverMenuDataBean, Exception e, int flag) {

                    }
                }, ServerMenuDataBean.class);
    }
}
