/*
 * Lists the doctors for a hospital and administrativeTwoId in a vertical list, loaded 15 at a time
 * by a POST request. initView reads both ids from the intent, wires the adapter and pull frame,
 * and posts an auto refresh that makes the first request. Pulling down resets page to 1 and
 * reloads, and pulling up loads the next page unless page has passed pages. The handler and the
 * success callback share the page and pages counters; the callback clears the list, appends to it
 * and advances the counters. Tapping a row opens DoctorDetailActivity with the incoming extras
 * plus that row's doctorId.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ProfessionalDoctorAdapter;
import com.garteno.concentrate.entity.DoctorDataBean;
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

/**
 * 专业组医生列表
 */

public class ProfessionalDoctorActivity extends BaseTitleActivity {


    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ProfessionalDoctorAdapter adapter;
    private String hospitalId;
    private String administrativeTwoId;

    /**
     * page is the next page to request, and pages is the last page believed to exist, so page >
     * pages means the end was reached.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * The adapter is given this list, which is changed in place and then announced with
     * notifyDataSetChanged; it is never replaced.
     */
    private List<DoctorDataBean.DoctorBean> list = new ArrayList<>();


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);

    }

    @Override
    public void initView() {
        setTitle("专业组医生列表");
        setBack();
        hospitalId = getIntent().getExtras().getString("id");
        administrativeTwoId = getIntent().getExtras().getString("administrativeTwoId");
        adapter = new ProfessionalDoctorAdapter(mContext, list, R.layout.item_hospital);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle extras = getIntent().getExtras();
                // position indexes list directly, which matches the rows because the adapter was
                // built on this same list.
                extras.putString("doctorId",list.get(position).getId());
                skipAct(DoctorDetailActivity.class,extras);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // 下拉刷新上拉刷新
        mPtrFrame.setResistance(4);
        // The header must be pulled to 80% of its height to refresh. With setPullToRefresh(false)
        // the refresh fires on release, and the header stays shown while loading.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: the first load returned 15 rows, so page 2 <= pages 2 and a request
                // goes out. If that load returned 7 rows, page 3 > pages 2, so the toast shows and
                // refreshComplete ends the pull.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes successful clear the list instead of appending to it.
                page = 1;
                initData();
            }
        });
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh runs onRefreshBegin, so the first load goes through the same page
                // reset as a manual pull.
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    /**
     * 数据加载
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("administrativeTwoId", administrativeTwoId);
        params.put("page", page + "");
        // pageSize must match the 15 in successful, which uses it to detect a short last page.
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/findHospitalMemberList.do")
                .build()
                .call(new HttpCallBack<DoctorDataBean>() {
                    @Override
                    public void successful(String response, int id, DoctorDataBean bean) {
                        // Page 1 replaces the list and later pages add to it; a full page may have another after it.
                        if (page == 1) list.clear();
                        list.addAll(bean.getData());
                        // A short page sets pages to the current page, so the increment below puts
                        // page past it. A full page leaves page equal to pages after the
                        // increment.
                        pages = bean.getData().size() < 15 ? page : page + 1;
                        page++;
                        adapter.notifyDataSetChanged();
                    }

                    // A failure changes nothing, so page keeps its value and the next pull-up
                    // requests the same page again.
                    @Override
                    public void defeated(DoctorDataBean bean, Exception e, int id) {

                    }
                }, DoctorDataBean.class);
    }


    @Override
    public void bindEvent() {

    }


}
