/*
 * Lists doctors recommended for a hospital and symptom taken from the intent extras, loading them
 * page by page into a pull-to-refresh RecyclerView. Refresh resets page to 1 and load-more
 * requests the next page. initData shares page, pages and list with the handler: it clears list on
 * a first-page result and advances page only when rows arrive. A refresh starts automatically 100
 * ms after setup, and tapping a row opens DoctorDetailActivity with the current extras plus that
 * row's doctor id.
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
import com.garteno.concentrate.entity.DoctorListSymptomDataBean;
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
import java.util.Map;

/**
 * 按医院和症状推荐的医生列表
 */
public class DoctorListSymptomActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private List<DoctorDataBean.DoctorBean> list = new ArrayList<>();
    private ProfessionalDoctorAdapter adapter;
    /**
     * Next page to request, starting at 1; pages is the total reported by the server, so load-more
     * stops once page exceeds it. E.g. with pages = 3, after three successful loads page is 4 and
     * a toast is shown instead of a request.
     */
    private int page = 1;
    private int pages = 1;
    private String hospitalId;
    private String symptom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("推荐医生列表");
        setBack();
        hospitalId = getIntent().getExtras().getString("hospitalId");
        symptom = getIntent().getExtras().getString("symptom");
        adapter = new ProfessionalDoctorAdapter(mContext, list, R.layout.item_hospital);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The forwarded extras still include hospitalId, symptom and any from value, so
                // the detail page sees the same entry mode.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("doctorId", list.get(position).getId());
                skipAct(DoctorDetailActivity.class, bundle);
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
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // refreshComplete is called here because no request is sent on this path.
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
        // The short delay lets the layout settle before autoRefresh triggers the first load
        // through onRefreshBegin.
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

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId",hospitalId);
        params.put("symptom", symptom);
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service.example/treatHeartFront/rest/hospital/team/doctor/findHealthDoctorList.do")
                .build()
                .call(new HttpCallBack<DoctorListSymptomDataBean>() {
                    @Override
                    public void successful(String resultString, int id, DoctorListSymptomDataBean resultBean) {
                        // The list is cleared only for a page-1 response, so a refresh replaces
                        // earlier rows while later pages append to them.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty page leaves page unchanged, so the next load-more asks for the
                        // same page again.
                        if (resultBean.getData() != null && !resultBean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(resultBean.getData().getPages());
                            page++;
                            list.addAll(resultBean.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(DoctorListSymptomDataBean errorBean, Exception e, int id) {

                    }
                }, DoctorListSymptomDataBean.class);
    }
}
