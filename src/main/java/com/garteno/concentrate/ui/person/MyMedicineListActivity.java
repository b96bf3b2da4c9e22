/*
 * Shows the current user's medication plans as a paged list, loading 15 per page by POST with the
 * member id from the app's Utils. Pull-down refresh resets to page 1. Pull-up requests the next
 * page until page passes the page count the server reported. Each successful load appends its rows
 * and advances page; tapping a row opens MyMedicineDetailActivity with that plan's id.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyMedicineListAdapter;
import com.garteno.concentrate.entity.MedicineListDataBean;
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
 * 我的药物列表
 */
public class MyMedicineListActivity extends BaseTitleActivity {

    /**
     * page is the 1-based page to request next and pages is the total from the last non-empty
     * response. For example, with pages = 3, after three loads page is 4, and the next pull-up
     * only shows a toast.
     */
    private int page = 1, pages = 1;

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyMedicineListAdapter adapter;
    private List<MedicineListDataBean.MedicineBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setTitle("我的药物");
        setBack();
        adapter = new MyMedicineListAdapter(mContext, list, R.layout.item_patient);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes straight into the adapter's backing list. The id goes under
                // the "id" key that MyMedicineDetailActivity reads.
                bundle.putString("id", list.get(position).getId());
                skipAct(MyMedicineDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page has moved past the last page the server reported, so no request is sent.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    // No request will run to end the load-more state, so the frame is closed here
                    // directly.
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success callback clear the old rows before adding the
                // first page.
                page = 1;
                initData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Utils here is the app's own utility class, not ButterKnife's.
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.<MedicineListDataBean>post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.health-service.example/treatHeartFront/rest/member/pharmacy/list.do")
                .build()
                .call(new HttpCallBack<MedicineListDataBean>() {
                    @Override
                    public void defeated(MedicineListDataBean bean, Exception e, int id) {

                    }

                    @Override
                    public void successful(String response, int id, MedicineListDataBean bean) {
                        // page is still 1 here for a refresh, because page is only advanced
                        // further down in this callback.
                        if (page == 1) {//刷新
                            list.clear();
                        }
                        // An empty page leaves page and pages as they were, so the next pull-up
                        // asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // The adapter is notified even when nothing was added, so a refresh that
                        // returns no rows still clears the list on screen.
                        adapter.notifyDataSetChanged();
                    }
                }, MedicineListDataBean.class);
    }
}
