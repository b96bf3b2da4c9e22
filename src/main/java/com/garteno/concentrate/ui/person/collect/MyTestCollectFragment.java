/*
 * Shows the current user's saved NewsCollectBean rows as a paged list, with pull-down to reload
 * and pull-up to load the next page of 15. Tapping a row opens NewsDetailActivity with a detail
 * URL built from the row's relevanceId. The pull handler and refreshData both call initData. Its
 * reply callback is the one place that rewrites list and updates the shared page and pages
 * counters.
 */
package com.garteno.concentrate.ui.person.collect;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.NewsCollectAdapter;
import com.garteno.concentrate.entity.NewsCollectDataBean;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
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
 * 资讯
 */
public class MyTestCollectFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private NewsCollectAdapter adapter;
    /**
     * The adapter renders this exact list object, so rows are cleared and added in place and then
     * announced with notifyDataSetChanged.
     */
    private List<NewsCollectDataBean.NewsCollectBean> list = new ArrayList<>();
    /**
     * Page number for the next request, starting at 1. It moves only after a reply that contains
     * rows.
     */
    private int page = 1;
    /**
     * Last page count the server reported. The starting value of 1 lets the first pull-up go
     * ahead.
     */
    private int pages = 1;

    public static MyTestCollectFragment newInstance() {
        return new MyTestCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {

        adapter = new NewsCollectAdapter(mContext, list, R.layout.item_home);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row with an empty relevanceId does nothing, which also keeps an empty id out
                // of the detail URL.
                if (!TextUtils.isEmpty(list.get(position).getRelevanceId())) {
                    NewsCollectDataBean.NewsCollectBean newsBean = list.get(position);
                    // The relevanceId is appended as the id query value of the detail URL and is
                    // also passed separately, together with the title.
                    NewsDetailActivity.start(mContext, "https://www.heart-api.example/treatHeartFront/rest/information/info/findDetail.do?id="
                            + newsBean.getRelevanceId(),newsBean.getTitle(), newsBean.getRelevanceId());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        mPtrFrame.setResistance(4);     //阻力
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);      //关闭时间
        mPtrFrame.setDurationToCloseHeader(1000);  // header 关闭时间
        // Release past 0.8 of the header height starts the refresh, instead of it starting as soon
        // as that height is reached.
        mPtrFrame.setPullToRefresh(false);       //是否下拉即刷新
        mPtrFrame.setKeepHeaderWhenRefresh(true);//刷新时设置显示
        mPtrFrame.setLastUpdateTimeRelateObject(this);  //设置刷新时间
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {          //刷新回调
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {     //加载更多
                // For example, with pages=2, loading pages 1 and 2 leaves page=3, so the next
                // pull-up lands here. No request runs, so refreshComplete closes the footer
                // directly.
                if (page > pages) {     //判断是否有多数据
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {      //刷新
                // page returns to 1 before the request, so the reply will clear the list; until
                // then the old rows remain.
                page = 1;
                initData();
            }
        });

    }

    public void refreshData(){
        page = 1;
        initData();
    }
    /**
     * Requests the page held in page with a fixed pageSize of 15 for memberId. mPtrFrame is given
     * to the builder, because the callbacks never call refreshComplete.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-api.example/treatHeartFront/rest/patient/collect/informationList.do")
                .build().call(new HttpCallBack<NewsCollectDataBean>() {//用bean接收
            @Override
            public void successful(String response, int id, NewsCollectDataBean bean) {
                // The list is cleared only for a page-1 reply, so a refresh with no rows leaves
                // the screen empty.
                if (page == 1) {
                    list.clear();
                }
                // An empty reply changes neither page nor pages, so the next pull-up repeats the
                // same request.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());           //获取总页数
                    page++;                         //页面加一
                    list.addAll(bean.getData().getRows());     //添加数据
                }
                // Always notifies, so a clear without new rows is still drawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(NewsCollectDataBean bean, Exception e, int id) {

            }
        }, NewsCollectDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

}
