/*
 * Lists the doctors the user has collected, with pull-down refresh and pull-up paging. page holds
 * the next page to request and pages holds the server's total. A refresh resets page to 1, while
 * loading more requests page unless it has passed pages. A successful response replaces the list
 * on page 1 and otherwise appends, then advances page. Tapping an item opens the doctor's detail
 * screen.
 */
package com.garteno.concentrate.ui.person.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.DoctorCollectAdapter;
import com.garteno.concentrate.entity.DoctorCollectDataBean;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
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
 * @类描述：医生收藏
 */
public class DoctorCollectFragment extends BaseFragment {
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DoctorCollectAdapter adapter;
    /**
     * Shared with the adapter; it is changed in place and the adapter is told with
     * notifyDataSetChanged.
     */
    private List<DoctorCollectDataBean.DoctorCollectBean> list = new ArrayList<>();

    /**
     * The next page to request; it advances only after a response that carries rows.
     */
    private int page = 1;
    /**
     * The total page count from the last non-empty response; starting at 1 lets the first
     * load-more run.
     */
    private int pages = 1;


    public static DoctorCollectFragment newInstance() {
        return new DoctorCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        // The layout must contain recyclerView and rotate_header_list_view_frame, or binding
        // fails.
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        adapter = new DoctorCollectAdapter(mContext, list, R.layout.item_doctor_collect);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Items without a relevanceId do nothing when tapped; otherwise it is passed as
                // "doctorId".
                if (!TextUtils.isEmpty(list.get(position).getRelevanceId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorId", list.get(position).getRelevanceId());
                    skipAct(DoctorDetailActivity.class, bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(adapter);
        // The content moves a quarter of the finger's distance. Releasing after pulling 0.8 of the
        // header's height starts a refresh. Refresh fires on release rather than mid-pull, and the
        // header stays visible while loading.
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);

        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // With pages = 3, three successful loads leave page at 4, so the next pull shows a
                // toast. refreshComplete is needed here because no request will close the frame.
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
    public void bindEvent() {

    }
    /**
     * Called by CollectActivity when this tab is selected or the activity resumes; it always
     * reloads from the first page.
     */
    public void refreshData(){
        page = 1;
        initData();
    }

    private void initData() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        // The page size is fixed at 15 rows.
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl("https://api.example/treatHeartFront/rest/patient/collect/doctorList.do").build().call(new HttpCallBack<DoctorCollectDataBean>() {

            @Override
            public void successful(String response, int id, DoctorCollectDataBean bean) {
                // Clearing only on page 1 makes a refresh replace the list and a load-more append
                // to it. An empty first page therefore empties the list.
                if (page == 1) {
                    list.clear();
                }
                // If the rows are empty, page and pages stay unchanged and the next load-more asks
                // for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            // On failure, list, page and pages are left as they were.
            @Override
            public void defeated(DoctorCollectDataBean bean, Exception e, int id) {

            }

        }, DoctorCollectDataBean.class);
    }

}
