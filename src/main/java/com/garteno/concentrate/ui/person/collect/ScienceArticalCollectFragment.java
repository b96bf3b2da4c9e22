/*
 * Shows a paged list of the member's collected science articles in a RecyclerView inside a
 * pull-to-refresh frame, and opens the article detail screen when a row is tapped. initView builds
 * the adapter over the fragment's list and wires the frame so that pulling down resets page to 1
 * and pulling up fetches the next page. Both paths, and the public refreshData, end in initData.
 * Its success callback clears the list on a first-page response, appends rows, advances page and
 * stores the server's page count in pages, which onLoadMoreBegin checks before requesting more.
 */
package com.garteno.concentrate.ui.person.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ScienceArticalCollectAdapter;
import com.garteno.concentrate.entity.ScienceCollectDataBean;
import com.garteno.concentrate.ui.lecture.ArticleDetailActivity;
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

public class ScienceArticalCollectFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;


    private ScienceArticalCollectAdapter adapter;
    /**
     * Never reassigned: the adapter is built over this list, and it is only cleared and appended
     * to in place.
     */
    private List<ScienceCollectDataBean.ScienceCollectBean> list = new ArrayList<>();
    /**
     * page is the next page to request, starting at 1; pages is the total the server last
     * reported.
     */
    private int page = 1;
    private int pages = 1;

    public static ScienceArticalCollectFragment newInstance() {
        return new ScienceArticalCollectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.ac_hospital;
    }

    @Override
    public void initView() {
        adapter = new ScienceArticalCollectAdapter(mContext, list, R.layout.item_lecture_left);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // Rows with an empty relevance id do nothing on tap; otherwise that id and the
                // title go to the detail screen under "id" and "title".
                if (!TextUtils.isEmpty(list.get(position).getRelevanceId())) {
                    ScienceCollectDataBean.ScienceCollectBean scienceBean = list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", scienceBean.getRelevanceId());
                    bundle.putString("title", scienceBean.getTitle());
                    skipAct(ArticleDetailActivity.class, bundle);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // 下拉刷新
        mPtrFrame.setResistance(4f);
        // A refresh fires once the header is pulled past 80% of its height; with pull-to-refresh
        // off it waits for the finger to lift.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: with pages reported as 3, three successful loads move page from 1 to 4,
                // so the next pull-up only shows the no-more-data toast and closes the frame
                // without a request.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                    return;
                }
                initData();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting first makes the request ask for page 1 and makes its response clear
                // the old rows.
                page = 1;
                initData();
            }
        });
    }

    /**
     * Lets code outside the fragment reload from the first page, the same way a pull-down does.
     */
    public void refreshData() {
        page = 1;
        initData();
    }
    private void initData(){
        HashMap<String,String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page+"");
        params.put("pageSize", "15");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl("https://www.api-host.example/treatHeartFront/rest/patient/collect/scienceArticleList.do").build().call(new HttpCallBack<ScienceCollectDataBean>(){
            @Override
            public void successful(String response, int id, ScienceCollectDataBean bean) {
                // Compared with the counter when the response arrives, so only a first-page
                // response replaces the list; later pages append.
                if (page ==1){
                    list.clear();
                }

                // A missing or empty result leaves page and pages as they were, so the next
                // pull-up asks for the same page again; after a refresh it leaves the list empty.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                // Runs even when nothing was added so a cleared list is redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(ScienceCollectDataBean bean, Exception e, int id) {

            }
        },ScienceCollectDataBean.class);
    }






    @Override
    public void bindEvent() {

    }
}
