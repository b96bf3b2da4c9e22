/*
 * Shows a paged, pull-to-refresh list of heart monitoring orders inside a fragment, and opens a
 * detail screen when a row is tapped. The "state" and "type" arguments pick the request URL and
 * filters. A refresh resets `page` to 1, and a load-more asks for the current `page`. Each
 * successful response advances `page` and records the server's page count in `pages`. `list` is
 * the same object handed to the adapter, so it is filled in place and the adapter is then
 * notified.
 */
package com.garteno.concentrate.ui.examination;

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
import com.garteno.concentrate.adapter.HeartProofAdapter;
import com.garteno.concentrate.entity.HeartProofDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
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

public class ExamProofFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private Unbinder unbinder;
    /**
     * Next page number to request, starting at 1; it only advances when a response brings rows.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; load-more stops once `page` passes it.
     */
    private int pages = 1;
    /**
     * Held by the adapter as well, so it is cleared and appended in place rather than replaced.
     */
    private List<HeartProofDataBean.HeartProofBean> list = new ArrayList<>();
    private HeartProofAdapter adapter;
    private String state;
    private String type;

    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        // Both arguments are read without a null check, so the fragment needs an arguments Bundle;
        // `state` is later switched on.
        state = getArguments().getString("state");
        type = getArguments().getString("type");
        // This needs `recyclerView` and `mPtrFrame` to be bound already, which happens in
        // onCreateView.
        adapter = new HeartProofAdapter(mContext, list, R.layout.item_exam_proof);
        adapter.setType(type);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the list that the adapter displays, so it maps directly to
                // the tapped order.
                HeartProofDataBean.HeartProofBean heartProofBean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", heartProofBean.getId());
                bundle.putString("type", type);
                skipAct(ExamineProofInfoActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, a refresh starts when the pulled header is released, not as soon as it
        // passes the 0.8 header-height threshold.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: the first page returns `pages` = 3 and moves `page` to 2, so pages 2
                // and 3 load; after page 3, `page` is 4 > 3 and only the toast appears.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // Nothing is requested in this branch, so the footer is closed here.
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A success on page 1 clears the list, so stale rows are replaced rather than
                // duplicated.
                page = 1;
                initData();
            }
        });
        // The short delay lets the frame lay out before autoRefresh, which triggers onRefreshBegin
        // and the first page load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        String url = "https://www.service-host.example/treatHeartFront/rest/heart/monitor/order/findOtherHeartOrderList.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        // Only "1" or "2" add a state filter; any other value sends the request with no state
        // parameter.
        switch (state) {
            case "1":
                params.put("state", "1");
                break;
            case "2":
                params.put("state", "2");
                break;
        }
        // A type of "1" switches to the member order list and sends the type; any other type uses
        // the default endpoint.
        if ("1".equals(type)) {
            url = "https://www.service-host.example/treatHeartFront/rest/heart/monitor/order/findMemberHeartOrderList.do";
            params.put("type", type);
        }
        params.put("page", "" + page);
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<HeartProofDataBean>() {
                    @Override
                    public void successful(String response, int id, HeartProofDataBean bean) {
                        // Rows are cleared only for a first-page response, so load-more responses
                        // append.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty or missing page leaves `page`, `pages` and the rows as they
                        // were, but the adapter is still notified.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(HeartProofDataBean bean, Exception e, int id) {
                    }
                }, HeartProofDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound only after the base class has created the root view; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after the view is destroyed.
        unbinder.unbind();
    }
}
