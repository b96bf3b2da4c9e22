/*
 * Lists one status group of service orders with paging, pull-to-refresh and load-more. The hosting
 * activity supplies the status and calls refresh() when this tab becomes visible or the activity
 * resumes. refresh() and load-more both call initData, which posts memberId, state, page and
 * pageSize. The response's rows replace the list on page 1 or are appended otherwise, and page and
 * pages are updated. Tapping a row opens payment for unpaid orders and the order detail otherwise.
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
import com.garteno.concentrate.adapter.ServerOrderAdapter;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.ui.home.ServerPayActivity;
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

/**
 * 服务订单
 */
public class ServerOrderFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    Unbinder unbinder;
    private String status;
    private List<ServerOrderListDataBean.ServerOrderBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Total page count from the last response that had rows. It starts at 1, so a load-more before
     * any successful response is checked against 1.
     */
    private int pages = 1;
    private ServerOrderAdapter adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    @Override
    public void initView() {
        // Requires a "status" argument, which ServerOrderActivity sets to the tab index.
        status = getArguments().getString("status");

        adapter = new ServerOrderAdapter(mContext, list, R.layout.item_server_order);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ServerOrderListDataBean.ServerOrderBean serverOrderBean = list.get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the tab's status, not the row's own state, and shows
                // the refund action only when it is "1".
                bundle.putString("state", status);
                // Only rows in state "0" go to payment, passing the whole order and from "2". All
                // other rows open the detail screen by id.
                if ("0".equals(serverOrderBean.getState())) {
                    bundle.putSerializable("serverOrderBean", serverOrderBean);
                    bundle.putString("from","2");
                    skipAct(ServerPayActivity.class, bundle);
                } else {
                    bundle.putString("id", serverOrderBean.getId());
                    bundle.putString("payWay", serverOrderBean.getPayWay());
                    skipAct(ServerOrderDetailActivity.class, bundle);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // Same frame tuning as the other lists: refresh fires on release and the header stays
        // visible while loading.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: pages is 3 and three loads have run, so page is 4. 4 > 3 shows "no more
                // data" and ends the gesture without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
    }

    /**
     * Public so the hosting activity can reload the visible tab. It resets to page 1, which makes
     * the next successful response replace the list.
     */
    public void refresh() {
        page = 1;
        initData();
    }

    private void initData() {

        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());    //会员ID
        params.put("state", status);    //支付状态（0待支付 1待使用 2已完成 3退款中 4已退款）
        params.put("page", page + "");    //页码
        // Fixed page size of 15 rows per request.
        params.put("pageSize", "" + 15);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/set/meal/order/list.do")
                .build()
                .call(new HttpCallBack<ServerOrderListDataBean>() {
                    @Override
                    public void successful(String response, int id, ServerOrderListDataBean bean) {
                        // The list is cleared only when the response arrives, so old rows stay on
                        // screen while page 1 loads.
                        if (page == 1)
                            list.clear();
                        // page advances only when rows came back. An empty or missing result
                        // leaves page and pages unchanged, so the next load-more asks for the same
                        // page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Runs even when nothing was added, so a page-1 response with no rows
                        // shows an empty list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ServerOrderListDataBean bean, Exception e, int id) {

                    }
                }, ServerOrderListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // initView reads the bound views, so this binding must happen before it runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
