/*
 * Loads the signed-in member's visit orders one page at a time into a pull-to-refresh list.
 * Tapping a row opens VisitApplyInfoActivity with that order's id. The progress argument chooses
 * the set of order states requested. Pulling down resets page to 1 and reloads; pulling up fetches
 * the next page until page passes pages. The refresh handler and the network callback share page
 * and pages, and the callback advances page only after a non-empty response.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MyVisitAdapter;
import com.garteno.concentrate.entity.VisitOrderListDataBean;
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

public class MyVisitFragment extends BaseFragment {
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private MyVisitAdapter adapter;
    /**
     * The adapter shares this list, so the code changes it in place and then calls
     * notifyDataSetChanged instead of replacing it.
     */
    private List<VisitOrderListDataBean.VisitOrderBean> list = new ArrayList<>();
    /**
     * The next page to request, counting from 1; pages holds the total the server last reported
     * and starts at 1, so the first pull-up is allowed.
     */
    private int page = 1;
    private int pages = 1;
    private String progress;
    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    @Override
    public void initView() {
        // Needs the "progress" argument set by MyVisitActivity; if the fragment is created without
        // arguments, getArguments() is null and this throws.
        progress =getArguments().getString("progress");
        adapter = new MyVisitAdapter(mContext, list, R.layout.item_my_visit);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Reads from the same list the adapter shows, so position points at the tapped
                // row.
                bundle.putString("id",list.get(position).getId());
                skipAct(VisitApplyInfoActivity.class,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh fires when the finger is released rather than as soon as the
        // pull threshold is crossed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // After the last page loads, page is pages plus one (for example pages 3 and page
                // 4), so this only closes the footer instead of asking for an empty page.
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
        // Posted with a 100 ms delay so the automatic refresh runs on a later main-thread pass,
        // not inside initView. That refresh calls onRefreshBegin and loads page 1.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void initData() {
        String isState;
        // Turns the tab index into the comma-separated isState list: tab 0 asks for six states,
        // tab 1 for two, and any other value, including null, for "8".
        if ("0".equals(progress)) {
            isState = "0,1,4,5,6,7";
        } else if ("1".equals(progress)) {
            isState = "2,3";
        } else {
            isState = "8";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("isState", isState);
        params.put("page", page + "");
        // Fixed page size of 15 rows.
        params.put("pageSize", "15");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/see/order/list.do")
                .build()
                .call(new HttpCallBack<VisitOrderListDataBean>() {
                    @Override
                    public void successful(String response, int id, VisitOrderListDataBean bean) {
                        // A page-1 response replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing data block or empty rows leaves page unchanged, so the next
                        // pull-up asks for the same page number again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            // For example, if the first response reports pages "3", pages becomes
                            // 3 and page becomes 2.
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(VisitOrderListDataBean bean, Exception e, int id) {

                    }
                }, VisitOrderListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the view the base class inflated; onDestroyView releases the
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }
}
