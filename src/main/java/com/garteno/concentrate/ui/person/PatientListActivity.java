/*
 * Lists the signed-in member's patients page by page, with pull-to-refresh. What a tap does
 * depends on the "from" extra: for "3", "4" or "5" it forwards the chosen patient to another
 * screen; otherwise it returns the patient to the caller as a result and closes. The list reloads
 * from page 1 on every onResume, so it is current when the user comes back from another screen.
 * The refresh handler and the network callback share page and pages, and the callback advances
 * page only after a non-empty response.
 */
package com.garteno.concentrate.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.PatientAdapter;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.ui.examination.EditConsumerActivity;
import com.garteno.concentrate.ui.login.SymptomFilterActivity;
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
 * 选择就诊人
 */

public class PatientListActivity extends BaseTitleActivity {
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PatientAdapter adapter;
    private int page = 1;
    private int pages = 1;
    private List<PatientListDataBean.PatientBean> list = new ArrayList<>();
    /**
     * Null when the activity starts without extras, which sends taps down the return-result
     * branch.
     */
    private String from;
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the recyclerView and rotate_header_list_view_frame ids for the
        // bound fields.
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from");
        }
        setTitle("患者选择列表");
        setBack();
        // Opens PatientManagerActivity; onResume reloads the list when the user returns.
        setRight("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(PatientManagerActivity.class);
            }
        });

        adapter = new PatientAdapter(mContext, list, R.layout.item_patient);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                if ("3".equals(from)) {
                    // For "3", only the patient's id goes to SymptomFilterActivity.
                    bundle.putString("memberPatientId", list.get(position).getId());
                    skipAct(SymptomFilterActivity.class, bundle);
                } else if ("4".equals(from)) {
                    // For "4", the whole patient object is passed along as a Serializable.
                    bundle.putSerializable("patientBean", list.get(position));
                    skipAct(MyTestActivity.class, bundle);
                } else if ("5".equals(from)) {
                    // For "5", the extras this activity was started with are forwarded along with
                    // the chosen patient, so EditConsumerActivity gets whatever the caller
                    // supplied.
                    bundle = getIntent().getExtras();
                    bundle.putSerializable("patientBean", list.get(position));
                    skipAct(EditConsumerActivity.class,bundle);
                } else {
                    // Any other from value, including null, puts the patient into this activity's
                    // own intent and returns it with RESULT_OK to the activity that started it.
                    Intent intent = getIntent();
                    bundle.putSerializable("patientBean", list.get(position));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // The refresh fires when the finger is released rather than as soon as the threshold is
        // crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Once all pages are loaded, page is greater than pages (for example 3 pages gives
                // page 4), so pull-up only closes the footer.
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
        // Restarting at page 1 makes the response replace the list instead of appending to it;
        // this is also the first load, since no automatic refresh is posted here.
        page = 1;
        initData();
    }

    private void initData() {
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
                        // A page-1 response replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty or missing response leaves page unchanged, so the next pull-up
                        // asks for the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // For example, if the first load reports pages "2", pages becomes 2
                            // and page becomes 2.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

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
