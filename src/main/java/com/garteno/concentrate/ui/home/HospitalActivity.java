/*
 * Shows a paged list of hospitals, requested 15 at a time, and opens ProfessionalGroupActivity for
 * the tapped one. The refresh frame drives loading: a pull-down resets page to 1 and a load-more
 * pull requests the next page. Both go through initData, whose success callback appends rows and
 * advances page. page holds the next page to ask for and pages holds the total the server last
 * reported, and together they decide when loading more stops.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HospitalAdapter;
import com.garteno.concentrate.entity.HospitalDataBean;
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

public class HospitalActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private HospitalAdapter adapter;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Total page count from the last non-empty response; it starts at 1 so that the first
     * load-more is allowed.
     */
    private int pages = 1;
    private List<HospitalDataBean.HospitalBean> list = new ArrayList<>();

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
        setTitle("医院列表");
        setBack();
        adapter = new HospitalAdapter(mContext, list, R.layout.item_hospital);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The extras this screen was started with (if any) are passed on with "id" added
                // for the tapped hospital.
                Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
                bundle.putString("id", list.get(position).getId());
                skipAct(ProfessionalGroupActivity.class, bundle);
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
                // page passes pages once the last page has loaded. For example, with pages 3,
                // loading page 3 moves page to 4, and the next pull only shows a toast and closes
                // the footer.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        // The first load starts 100 ms after setup through autoRefresh, so it takes the same path
        // as a pull-down and resets page to 1.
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
        params.put("isTeam", "1");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/hospital/info/findHospitalList.do")
                .build().call(new HttpCallBack<HospitalDataBean>() {
            @Override
            public void successful(String response, int id, HospitalDataBean bean) {
                // A response to page 1 replaces the list; later pages append to it.
                if (page == 1) list.clear();
                // An empty page leaves page and pages unchanged, so the next pull asks for the
                // same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(HospitalDataBean bean, Exception e, int id) {

            }
        }, HospitalDataBean.class);
    }
}
