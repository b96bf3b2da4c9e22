/*
 * Lists hospitals recommended for the symptom passed in the intent extras, inside a
 * pull-to-refresh frame, and opens DoctorListSymptomActivity for the tapped hospital. initView
 * reads symptom, builds the adapter over the list field, configures the frame, and schedules an
 * automatic refresh. The frame's refresh handler resets page and calls initData, whose success
 * callback fills the list. The outgoing bundle forwards this screen's extras with hospitalId and
 * symptom added.
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HospitalAdapter;
import com.garteno.concentrate.entity.HospitalDataBean;
import com.garteno.concentrate.ui.home.DoctorListSymptomActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 推荐医院列表
public class SymptomHospitalActivity extends BaseTitleActivity {

    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * page is set back to 1 on each refresh and goes up by one after each non-empty response. The
     * success callback clears the list only while page is 1. pages keeps the page count from the
     * last non-empty response.
     */
    private int page = 1;
    private int pages = 1;

    private HospitalAdapter adapter;
    private List<HospitalDataBean.HospitalBean> list = new ArrayList<>();
    private String symptom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        // This is read once and reused both as the request parameter and in the bundle for the
        // doctor list.
        symptom = getIntent().getExtras().getString("symptom");
        setTitle("推荐医院列表");
        setBack();
        adapter = new HospitalAdapter(mContext, list, R.layout.item_hospital);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = getIntent().getExtras();
                bundle.putString("hospitalId", list.get(position).getId());
                bundle.putString("symptom", symptom);
                skipAct(DoctorListSymptomActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // Only the refresh direction is enabled, which is why onLoadMoreBegin does nothing.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        // The refresh runs on the UI thread 100 ms after initView returns. It shows the header and
        // calls onRefreshBegin, which loads the list.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "1000");
        params.put("symptom", symptom);
        // The frame is handed to the request builder. defeated does nothing itself, so a failed
        // call leaves the current rows unchanged.
        HttpCall.post().setContext(mContext).setPtrFrame(mPtrFrame).setParams(params)
                .setUrl("https://www.heartcare.example/treatHeartFront/rest/hospital/info/findHealthHospitalList.do")
                .build().call(new HttpCallBack<HospitalDataBean>() {
            @Override
            public void successful(String reponse, int requestId, HospitalDataBean bean) {
                if (page == 1) list.clear();
                // getRows is read only when data is non-null. An empty rows list leaves page and
                // pages unchanged, but a refresh has already cleared the list, so the screen shows
                // nothing.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(HospitalDataBean bean, Exception e, int reqId) {

            }
        }, HospitalDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
