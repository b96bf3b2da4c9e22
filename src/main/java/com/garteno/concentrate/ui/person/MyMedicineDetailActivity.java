/*
 * Shows one medication plan: a header with doctor, diagnosis, end date and plan text, followed by
 * a list of entries, both taken from one POST request keyed by the "id" intent extra. initView
 * builds the header and adapter and sets up the pull-to-refresh frame for pull-down only. It then
 * triggers an automatic refresh; each refresh calls initData, and on success the response data is
 * stored in dataBean and updateView fills the header and replaces the list. Tapping the notice
 * text opens ClockNoticeActivity with the plan's start and end dates, but only once details have
 * loaded.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyMedicineDetailAdapter;
import com.garteno.concentrate.entity.MedicineDetailDataBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的药物详情
 */
public class MyMedicineDetailActivity extends BaseTitleActivity {
    private int page = 1, pages = 1;
    private String id;
    /**
     * Holds the data from the latest successful response. It is null until then, or when the
     * response has no data, and both the notice click handler and updateView check for that.
     */
    private MedicineDetailDataBean.DataBean dataBean;
    private TextView tv_notice, tv_doctor_name, tv_result, tv_time, tv_desc;
    private View headView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private MyMedicineDetailAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter, so updateView changes it in place instead
     * of replacing it.
     */
    private List<MedicineDetailDataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_my_medicine);
        // Binding after setContentView means the annotated views exist in the layout being
        // searched.
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // The launching intent must carry extras with an "id" string; with no extras at all,
        // getExtras() returns null and this line throws.
        id = getIntent().getExtras().getString("id");
        setBack();
        setTitle("药物计划列表");
        // The header has to be inflated first, because the adapter is given headView two lines
        // below.
        initHead();
        adapter = new MyMedicineDetailAdapter(mContext, list, R.layout.item_my_medicine);
        adapter.addHeaderView(headView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Resistance 4 makes the header move a quarter of the finger's travel. A refresh fires on
        // release once the pull passes 0.8 of the header height, and the header stays shown while
        // loading.
        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Only pull-down refresh is enabled, so the empty onLoadMoreBegin below is not reached by
        // pulling up.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);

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
        // Posted with a 100 ms delay so autoRefresh runs after initView returns. It pulls the
        // header down by code and ends in onRefreshBegin, which performs the first load.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initHead() {
        // With a null parent, the layout root's XML layout params are not applied, which is why
        // full width and wrap-content height are set explicitly next.
        headView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_medicine_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_notice = headView.findViewById(R.id.tv_notice);
        tv_doctor_name = headView.findViewById(R.id.tv_doctor_name);
        tv_result = headView.findViewById(R.id.tv_result);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_desc = headView.findViewById(R.id.tv_desc);

        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details not loaded yet
                if (dataBean == null || dataBean.getMemberPharmacy() == null) {
                    return;
                }
                // The dates are passed on as the plan's raw strings, and ClockNoticeActivity reads
                // them under these keys.
                Bundle bundle = new Bundle();
                bundle.putString("startDate", dataBean.getMemberPharmacy().getStartDate());
                bundle.putString("endDate", dataBean.getMemberPharmacy().getEndDate());
                skipAct(ClockNoticeActivity.class, bundle);
            }
        });
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Only the plan id is sent; unlike the list screens, no page parameter is used, so the
        // whole detail arrives in one response.
        params.put("id", id);
        HttpCall.<MedicineDetailDataBean>post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.health-service.example/treatHeartFront/rest/member/pharmacy/detail.do")
                .build()
                .call(new HttpCallBack<MedicineDetailDataBean>() {
                    @Override
                    public void defeated(MedicineDetailDataBean bean, Exception e, int id) {

                    }

                    @Override
                    public void successful(String response, int id, MedicineDetailDataBean bean) {
                        // If the response has no data, dataBean becomes null, updateView leaves
                        // the screen as it was, and notice taps are ignored again.
                        dataBean = bean.getData();
                        updateView();
                    }
                }, MedicineDetailDataBean.class);
    }

    private void updateView() {
        if (dataBean != null) {
            // This local list shadows the field; this.list below is the adapter's backing list.
            List<MedicineDetailDataBean.ListBean> list = dataBean.getList();
            MedicineDetailDataBean.MemberPharmacyBean memberPharmacy = dataBean.getMemberPharmacy();
            // Without a memberPharmacy object, the header keeps its previous text, while the list
            // below is still replaced.
            if (memberPharmacy != null) {
                tv_doctor_name.setText("主治大夫：" + memberPharmacy.getNickName());
                tv_result.setText("诊断结果：" + memberPharmacy.getDiagnoseResult());
                tv_time.setText("用药周期至：" + memberPharmacy.getEndDate());
                tv_desc.setText(memberPharmacy.getPharmacyContent());
            }
            // Clearing first makes a refresh replace entries rather than append them; a null or
            // empty response list leaves the screen with no entries.
            this.list.clear();
            if (list != null && !list.isEmpty()) {
                this.list.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
