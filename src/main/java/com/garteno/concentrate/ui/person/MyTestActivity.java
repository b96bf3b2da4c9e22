/*
 * Shows the daily self-test records for one patient, who is passed in as the Serializable
 * "patientBean" extra, as a list paged 15 at a time. There is no delayed auto-refresh; instead
 * onResume reloads page 1 each time the screen comes to the front, so returning from
 * HealthAssessActivity or any other screen starts from the first page again. Pull-down refresh and
 * pull-up paging work as on the medicine list, advancing page only when a response has rows. The
 * add button opens HealthAssessActivity for the same patient.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyTestAdapter;
import com.garteno.concentrate.entity.MyDailyDataBean;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.ui.login.HealthAssessActivity;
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
 * 我的日常自测
 */
public class MyTestActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * page is the 1-based page to request next; pages is the last reported total. For example,
     * with pages = 2, after two loads page is 3, and pull-up only shows a toast.
     */
    private int page = 1, pages = 1;
    private MyTestAdapter adapter;
    private List<MyDailyDataBean.MyDailyBean> list = new ArrayList<>();
    /**
     * The patient whose records are listed. initData and the add button both read its id, so it
     * must be set before either runs.
     */
    private PatientListDataBean.PatientBean patientBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_test);
        // Binding after setContentView ensures the annotated views can be found, including tvAdd
        // and its click handler.
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setTitle("我的日常自测");
        setBack();
        // The intent must carry a "patientBean" extra of this type; a missing extra leaves null
        // here, and a different type makes the cast throw.
        patientBean = (PatientListDataBean.PatientBean) getIntent().getExtras().getSerializable("patientBean");
        adapter = new MyTestAdapter(mContext, list, R.layout.item_my_test);
        adapter.setData(patientBean);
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
                // Stops at the last page the server reported, and closes the frame because no
                // request will end the load state.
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the success callback replace the whole list rather than append to
        // what was shown before.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The patient's id is sent as memberPatientId, the same key the add button passes on.
        params.put("memberPatientId", patientBean.getId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.<MyDailyDataBean>post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.health-service.example/treatHeartFront/rest/member/heart/testing/list.do")
                .build()
                .call(new HttpCallBack<MyDailyDataBean>() {
                    @Override
                    public void defeated(MyDailyDataBean bean, Exception e, int id) {

                    }

                    @Override
                    public void successful(String response, int id, MyDailyDataBean bean) {
                        // page is still 1 during a refresh, because it only advances below, once
                        // rows have arrived.
                        if (page == 1) {//刷新
                            list.clear();
                        }
                        // An empty response leaves page unchanged, so a later pull-up retries the
                        // same page.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, MyDailyDataBean.class);
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // HealthAssessActivity receives only the patient id; the reload in onResume picks up any
        // record it adds.
        bundle.putString("memberPatientId", patientBean.getId());
        skipAct(HealthAssessActivity.class, bundle);
    }
}
