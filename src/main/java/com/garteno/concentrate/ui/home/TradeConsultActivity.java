/*
 * Lists information items fetched from the server page by page and opens a detail screen for the
 * tapped item. initView builds the adapter over the shared list, configures the pull frame and
 * posts an automatic refresh. Pull-down resets page to 1 and pull-up stops once page has passed
 * pages; both go through initData. Only initData's success callback changes list, page and pages.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.TradeConsultAdapter;
import com.garteno.concentrate.entity.NewsDataBean;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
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

public class TradeConsultActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private TradeConsultAdapter adapter;

    /**
     * page is the next page to ask for; pages is the page count from the last non-empty response.
     */
    private int page = 1;
    private int pages = 1;
    private List<NewsDataBean.NewsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whatever layout is set here must contain recyclerView and the pull frame, because the
        // binding requires both.
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("行业资讯");
        setBack();
        adapter = new TradeConsultAdapter(mContext, list, R.layout.item_trade_consult);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen gets a URL built from the item id, a fixed title and the id
                // itself.
                NewsDataBean.NewsBean newsBean = list.get(position);
                NewsDetailActivity.start(mContext, "https://www.service-host.example/treatHeartFront/rest/information/info/findDetail.do"
                        + "?id=" + newsBean.getId(), "资讯详情页", newsBean.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // The frame moves at a quarter of the finger distance and triggers once pulled to 0.8 of
        // the header height. With pull-to-refresh off, loading starts on release rather than while
        // pulling.
        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);//控制时间显示
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example with pages = 3: after three successful loads page is 4, so the next
                // pull-up only shows the no-more toast. The frame is completed here because no
                // request runs to end it.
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
        // The first load runs through autoRefresh, posted 100 ms after setup, so it goes through
        // onRefreshBegin and shows the refresh header.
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
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", "15");
        // Each request asks for 15 rows with client "1".
        params.put("client", "1");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/information/info/list.do")
                .build()
                .call(new HttpCallBack<NewsDataBean>() {
                    @Override
                    public void successful(String data, int id, NewsDataBean bean) {

                        if (page == 1) {
                            list.clear();
                        }
                        // Empty or missing data changes neither page nor pages, so the next
                        // pull-up requests the same page again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(NewsDataBean bean, Exception e, int id) {

                    }
                }, NewsDataBean.class);
    }
}
