/*
 * Shows the member's patients in a paged list with pull-to-refresh and load-more, and opens
 * EditPatientActivity from the title bar's add button. page holds the next page to request and
 * pages holds the total from the last response. initData posts memberId, page and a page size of
 * 15, and the response appends its rows to list, which the adapter shares. onResume and refresh
 * both reset page to 1 before loading, so the list is rebuilt from the first page each time the
 * screen comes back into view.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.PatientManagerAdapter;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.utils.Utils;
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
 * 患者管理：添加、编辑、删除就诊人
 */
public class PatientManagerActivity extends BaseTitleActivity {
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter wraps list itself, so list must be changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private PatientManagerAdapter adapter;
    /**
     * page is the next page to fetch, not the last one shown. It is advanced only after a
     * non-empty response.
     */
    private int page = 1;
    private int pages = 1;
    private List<PatientListDataBean.PatientBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain rotate_header_list_view_frame and recyclerView, because both are
        // bound as required views.
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("患者管理");
        setBack();
        setRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The add button passes type "0" in the bundle to EditPatientActivity.
                bundle.putString("type", "0");
                skipAct(EditPatientActivity.class, bundle);
            }
        });

        adapter = new PatientManagerAdapter(mContext, list, R.layout.item_patient_manager);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // setPullToRefresh(false) starts a refresh only when the pull is released, and the header
        // stays visible while the request runs.
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // PtrDefaultHandler2 supplies both the refresh callback and the load-more callback.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // If pages is 2, then after pages 1 and 2 have loaded, page is 3. Load-more then
                // sends no request, so the frame must be closed here by hand.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again from page 1, so the first response clears list before
                // adding rows.
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first show, so the first load happens here, and it runs again
        // after returning from the edit screen.
        page = 1;
        initData();
    }

    private void initData() {
        // pageSize is fixed at 15, and page is sent as text.
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/patient/list.do")
                .build()
                .call(new HttpCallBack<PatientListDataBean>() {
                    @Override
                    public void successful(String response, int id, PatientListDataBean bean) {
                        // list is cleared before the empty check, so an empty first page leaves
                        // the list empty instead of keeping stale rows.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page leaves page and pages unchanged, so the next load-more
                        // asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // pages is taken from each non-empty response, so a change on the
                            // server takes effect on the next load.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // The adapter is refreshed even when nothing was added, so that clearing
                        // the list on page 1 shows on screen.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(PatientListDataBean bean, Exception e, int id) {

                    }
                }, PatientListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
