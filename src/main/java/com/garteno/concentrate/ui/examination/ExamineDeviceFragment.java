/*
 * Lists the user's devices as a paged list, filtered by a status chosen from the "type" argument,
 * loading fifteen rows per request through pull-to-refresh and load-more. A delayed auto refresh
 * starts at page 1, and each load-more calls initData until page passes pages. The success
 * callback clears list for page 1, appends rows, advances page and redraws the adapter, which
 * reads the same list. Tapping a row opens the device detail screen with that row's id.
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
import com.garteno.concentrate.adapter.HeartDeviceAdapter;
import com.garteno.concentrate.entity.ExamineDeviceDataBean;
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
 * 我的设备
 */
public class ExamineDeviceFragment extends BaseFragment{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private HeartDeviceAdapter adapter;
    /**
     * One-based page to request next; it advances only after a non-empty page, so it points one
     * past the last page loaded.
     */
    private int page = 1;// 请求页数
    /**
     * Server's page count; starting at 1 lets the first load-more go ahead before any response.
     */
    private int pages = 1;// 总页数
    /**
     * Same instance the adapter reads, so it is only changed in place.
     */
    private List<ExamineDeviceDataBean.ExamineDeviceBean> list = new ArrayList<>();
    private Unbinder unbinder;
    private String type;

    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        // The arguments must hold "type"; it chooses the status filter in initData.
        type = getArguments().getString("type");
        adapter = new HeartDeviceAdapter(mContext, list, R.layout.item_exam_device);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list the adapter shows, so the id belongs to the tapped
                // row.
                ExamineDeviceDataBean.ExamineDeviceBean examineDeviceBean = list.get(position);
                Bundle bundle=new Bundle();
                bundle.putString("id",examineDeviceBean.getId());
                skipAct(ExamineDeviceInfoActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        //刷新
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages 2, after both pages load page is 3, so the toast shows and
                // refreshComplete closes the footer without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to page 1 so the success callback clears the old rows first.
                page = 1;
                initData();
            }
        });
        // The first load is posted 100 ms later; autoRefresh then reaches onRefreshBegin, which
        // requests page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void initData() {
        HashMap<String,String> params=new HashMap<>();
        // Scopes the request to the member id that Utils.getUserId returns.
        params.put("memberId", Utils.getUserId());
        // type "1" sends status 2 and "2" sends status 3; "0" and any other value send no status,
        // so that list is not filtered by status.
        switch (type){
            case "1":
                params.put("status","2");
                break;
            case "2":
                params.put("status","3");
                break;
            case "0":
            default:
                break;
        }
        params.put("page",page+"");
        // Fixed at fifteen rows per page, matching the examination list.
        params.put("pageSize","15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/member/equipment/list.do")
                .build()
                .call(new HttpCallBack<ExamineDeviceDataBean>() {
                    @Override
                    public void successful(String response, int id, ExamineDeviceDataBean bean) {
                        // page still holds the number just requested, so 1 marks a refresh
                        // response.
                        if (page == 1) {
                            list.clear();
                        }
                        // Missing data or an empty page keeps page and pages, so the next
                        // load-more retries the same page.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Runs even when nothing was added, so a list cleared for page 1 shows as
                        // empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ExamineDeviceDataBean bean, Exception e, int id) {

                    }
                },ExamineDeviceDataBean.class);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
