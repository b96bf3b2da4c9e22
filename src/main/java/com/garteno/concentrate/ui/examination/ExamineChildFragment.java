/*
 * Shows one paged list of examination records of the kind named by the "type" argument, fetched
 * fifteen rows at a time through pull-to-refresh and load-more. The pull frame drives the loading:
 * a delayed auto refresh sets page to 1 and calls initData, and each load-more calls initData
 * again until page passes pages. The success callback owns list: it clears it only for page 1,
 * appends rows, advances page and redraws the adapter that reads the same list. Tapping a row
 * opens the detail screen with that row's id and the same type.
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
import com.garteno.concentrate.adapter.ExaminationAdapter;
import com.garteno.concentrate.entity.ExamineListDataBean;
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
 * 分页列表
 */
public class ExamineChildFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    Unbinder unbinder;
    private ExaminationAdapter adapter;
    /**
     * The adapter is built on this exact list object, so rows are changed in place with clear and
     * addAll rather than by assigning a new list.
     */
    private List<ExamineListDataBean.ExamineBean> list = new ArrayList<>();
    /**
     * One-based page to request next; it grows only after a non-empty page arrives, so it stays
     * one past the last page loaded.
     */
    private int page = 1;// 请求页数
    /**
     * Total page count from the last non-empty response; starting at 1 lets a load-more before any
     * response still request page 1.
     */
    private int pages = 1;// 总页数

    private String type = "1";

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_examine_child;
    }

    @Override
    public void initView() {
        // The arguments must hold "type"; the same value is sent to the server and handed on to
        // the detail screen.
        type = getArguments().getString("type");
        adapter = new ExaminationAdapter(mContext, list, R.layout.item_examination);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("type",type);
                skipAct(ExaminationInfoActivity.class, bundle);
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
                // Example: with pages 3, after two pages page is 3 and another request goes out;
                // after the third page is 4, so the toast shows. refreshComplete ends the
                // load-more state here because no request is made.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes the success callback clear the old rows before adding
                // the fresh first page.
                page = 1;
                initData();
            }
        });
        // The first load is posted 100 ms after initView instead of being started inline;
        // autoRefresh then reaches onRefreshBegin, which loads page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "15");
        params.put("type", type);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/heart/monitor/list.do")
                .build()
                .call(new HttpCallBack<ExamineListDataBean>() {

                    @Override
                    public void successful(String response, int id, ExamineListDataBean bean) {
                        // page still holds the number just requested, so 1 means this response
                        // answers a refresh.
                        if (page == 1) {
                            list.clear();
                        }
                        // Missing data or an empty page leaves page and pages unchanged, so the
                        // next load-more asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Runs even when nothing was added, so a list cleared for page 1 is
                        // redrawn empty.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ExamineListDataBean bean, Exception e, int id) {

                    }
                }, ExamineListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView, which clears the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
