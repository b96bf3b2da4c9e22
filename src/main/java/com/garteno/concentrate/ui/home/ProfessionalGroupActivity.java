/*
 * Shows a pull-to-refresh list of groups for the hospital id passed in the launching intent, and
 * opens ProfessionalDoctorActivity for the tapped group. initView builds the adapter over the
 * shared list, sets up the MyPtr frame, and schedules an automatic refresh. That refresh reaches
 * initData through onRefreshBegin. On success, initData replaces the list contents and advances
 * page. Because pages stays 1, a pull-up after one successful load only shows the no-more-data
 * toast.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ProfessionalGroupAdapter;
import com.garteno.concentrate.entity.ProfessionalGroupDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfessionalGroupActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private int page = 1;
    private int pages = 1;
    /**
     * Hospital id read from the "id" extra and sent as the only request parameter.
     */
    private String id;
    private ProfessionalGroupAdapter adapter;
    /**
     * Backing list shared with the adapter, so it must be changed in place and then notified,
     * never reassigned.
     */
    private List<ProfessionalGroupDataBean.GroupBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("专业组列表");
        setBack();
        // The intent must carry extras with an "id" entry, because getExtras() is dereferenced
        // without a null check.
        id = getIntent().getExtras().getString("id");
        adapter = new ProfessionalGroupAdapter(mContext, list, R.layout.item_professional_group);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Forwards every incoming extra, including "id", and adds the tapped group's id as
                // "administrativeTwoId".
                Bundle bundle = getIntent().getExtras();
                bundle.putString("administrativeTwoId", list.get(position).getId());
                skipAct(ProfessionalDoctorActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        // The pull resistance is 4, and the header must be pulled to 0.8 of its height to trigger
        // a refresh.
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release rather than while dragging, and
        // the header stays visible until refreshComplete.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Because pages is never reassigned here, this compares page with 1: page 1 loads,
                // page 2 or more only shows the toast and closes the frame.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down resets page so the success handler starts over from the first load.
                page = 1;
                initData();
            }
        });
        // Starts the first load 100 ms later through autoRefresh, so it runs via onRefreshBegin
        // with the header shown.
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

    /**
     * Sends only the hospital id under the key "hospitaId", with no page parameter, so every call
     * asks for the same full set. The frame is handed to HttpCall along with the request.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitaId", id);
        Log.e("hospitaId", "hospitaId "+id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service.example/treatHeartFront/rest/hospital/administrative/second/findSeconds.do")
                .build()
                .call(new HttpCallBack<ProfessionalGroupDataBean>() {
                    @Override
                    public void successful(String result, int flag, ProfessionalGroupDataBean professionalGroupDataBean) {
                        // Replaces the list rather than appending to it, so a repeated load does
                        // not duplicate rows.
                        list.clear();
                        list.addAll(professionalGroupDataBean.getData());
                        adapter.notifyDataSetChanged();
                        // After the first success page becomes 2, which makes every later pull-up
                        // hit the no-more-data branch.
                        page++;
                    }

                    // On failure nothing changes and the list keeps its previous contents.
                    @Override
                    public void defeated(ProfessionalGroupDataBean professionalGroupDataBean, Exception e, int flag) {

                    }
                }, ProfessionalGroupDataBean.class);
    }
}
