/*
 * Shows a paged list of live lectures inside a pull-to-refresh frame and opens the live-watching
 * screen for a tapped item. initView wires the adapter to the shared list field and the frame's
 * handler, then starts an automatic refresh. A refresh resets page to 1; both refresh and
 * load-more go through initData, which adds rows and advances page on success. A tap calls
 * getLiveInfo, which asks the webinar service for that id's start time and type and forwards them
 * with the id to WatchLiveActivity. The recycler and frame views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.garteno.concentrate.ui.lecture;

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
import com.garteno.concentrate.adapter.LectureLiveAdapter;
import com.garteno.concentrate.entity.LiveListDataBean;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;
import com.vhall.uilibs.Param;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 大师讲座 直播
 */
public class LectureLiveFragment extends BaseFragment {

    private LectureLiveAdapter adapter;
    /**
     * This is the same list instance the adapter holds, so rows are changed in place and the
     * adapter is then notified rather than handed a new list.
     */
    private List<LiveListDataBean.LiveBean> list = new ArrayList<>();
    /**
     * Number of the next page to request: it starts at 1, is reset to 1 on refresh and grows by
     * one after each non-empty response.
     */
    private int page = 1;
    /**
     * Total page count reported by the server, taken from the last non-empty response.
     */
    private int pages = 1;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_live;
    }

    @Override
    public void initView() {
        adapter = new LectureLiveAdapter(mContext, list, R.layout.item_lecture_left_new);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the shared list, so it matches the shown row only while
                // both hold the same rows.
                getLiveInfo(list.get(position).getVhallLiveId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4);
        // The header must be pulled to 0.8 of its height before a release counts as a refresh.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts when the user releases the pulled header
        // rather than during the pull.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: after page 3 of 3 loads, page is 4 and pages is 3, so another pull-up
                // only shows the no-more toast and closes the footer without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the success handler clear the list before adding, so a
                // refresh replaces the rows instead of appending duplicates.
                page = 1;
                initData();
            }
        });
        // The first load comes from this automatic refresh, which runs onRefreshBegin about 100 ms
        // after initView rather than initView calling initData directly.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as text, and each request asks for 15 rows.
        params.put("page", page + "");
        params.put("pageSize", "15");
        params.put("isHot", "0");
        params.put("client", "1");
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/live/info/list.do")
                .build()
                .call(new HttpCallBack<LiveListDataBean>() {
                    @Override
                    public void successful(String response, int id, LiveListDataBean bean) {
                        // Clearing only here, once a page-1 response has arrived, keeps the old
                        // rows visible while a refresh is in flight.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing or empty result leaves page and pages unchanged, so the next
                        // load-more requests the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }
                        // Runs on every successful response, including empty ones, so the view
                        // stays in step with the list after a page-1 clear.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(LiveListDataBean bean, Exception e, int id) {

                    }
                }, LiveListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills recyclerView and mPtrFrame from the view built by the base class; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, recyclerView and mPtrFrame are null, so nothing may touch them once the
        // view is destroyed.
        unbinder.unbind();
    }

    /*观看直播*/
    private void getLiveInfo(final String watchId) {

        // The dialog is hidden in both callbacks, so it stays up until the request either fails or
        // returns.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_type", "1");
        params.put("account", "YOUR_VHALL_ACCOUNT");
        params.put("password", "YOUR_VHALL_PASSWORD");
        // The tapped item's id selects which webinar's details are fetched, and fields names the
        // columns asked for.
        params.put("webinar_id", watchId);
        params.put("fields", "id,host,type,user_id,live_start_time");

        OkHttpUtils.get()
                .url("https://e.vhall.com/api/vhallapi/v2/webinar/fetch")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        showToast("网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        // Both values are read from inside the top-level "data" object of the raw
                        // JSON reply.
                        String liveStartTime = JsonUtil.GetStringByLevel(response, "data", "live_start_time");
                        String type = JsonUtil.GetStringByLevel(response, "data", "type");
                        // Only the third constructor argument is set, carrying the webinar id; the
                        // other three are empty strings.
                        Param param = new Param("",
                                "", watchId, "");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("param", param);
                        bundle.putString("liveStartTime", liveStartTime);
                        bundle.putString("liveType", type);
                        // These extras, including the fixed type of 1, are what WatchLiveActivity
                        // receives from this screen.
                        bundle.putInt("type", 1);
                        skipAct(WatchLiveActivity.class, bundle);
                    }
                });
    }
}
