/*
 * Shows one category of popular-science items as a paged list. The category id and name come from
 * the fragment arguments. initData posts the current page with 15 rows per page and appends each
 * answer to the list shared with the adapter. Pull-down and refresh() reset to page 1, while
 * pull-up asks for the next page until page passes the page count from the server. Tapping an item
 * opens the video or the article detail screen, depending on the item's type.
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
import com.garteno.concentrate.adapter.LectureLeftAdapter;
import com.garteno.concentrate.entity.ScienceLeftDataBean;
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
 * @描述: 科普文章列表
 */

public class LectureLeftFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private LectureLeftAdapter adapter;
    /**
     * Backing list held by the adapter; initData fills it in place.
     */
    private List<ScienceLeftDataBean.ScienceLeftBean> list = new ArrayList<>();

    /**
     * page is the next page to request, and pages is the total from the last non-empty answer. For
     * example, page 4 with pages 3 makes a pull-up show the no-more toast.
     */
    private int page = 1;
    private int pages = 1;
    private String polularScienceTypeId;
    private String polularScienceName;

    Unbinder unbinder;
    @Override
    public int onSetLayoutId() {
        return R.layout.fg_lecture_left;
    }

    @Override
    public void initView() {
        polularScienceTypeId = getArguments().getString("polularScienceTypeId");
        polularScienceName = getArguments().getString("polularScienceName");

        adapter = new LectureLeftAdapter(mContext, list, R.layout.item_lecture_left);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ScienceLeftDataBean.ScienceLeftBean scienceLeftBean = list.get(position);

                Bundle bundle = new Bundle();
                bundle.putString("id", scienceLeftBean.getId());
                bundle.putString("title", scienceLeftBean.getTitle());
                // The category name travels as "symptom" along with the item's id and title.
                bundle.putString("symptom", polularScienceName);

                // Type "1" opens the video screen; any other type, including null, opens the
                // article screen.
                if ("1".equals(scienceLeftBean.getType())) {
                    skipAct(VideoDetailActivity.class, bundle);
                } else {
                    skipAct(ArticleDetailActivity.class, bundle);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        /**下拉刷新*/
        mPtrFrame.setResistance(4f);//阻尼大小
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);//下拉刷新脚布局的占head布局的高度的比例
        mPtrFrame.setDurationToClose(200);//刷新完毕后，头部回弹到原始位置的动画时长，单位是毫秒
        mPtrFrame.setDurationToCloseHeader(1000);//刷新完毕后头部关闭的动画时长，单位是毫秒
        mPtrFrame.setPullToRefresh(false);//设置是否在下拉刚开始时就进入刷新状态。默认为 false。
        mPtrFrame.setKeepHeaderWhenRefresh(true);//设置刷新的时候，是否保持 Header 的显示。默认为 true。
        mPtrFrame.setLastUpdateTimeRelateObject(this);//设置最后的刷新时间作为判断刷新的标记
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });
        // The first page is requested straight away rather than through an automatic refresh.
        initData();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Reloads from page 1; because the answer is for page 1, it clears the list before adding
        // rows.
        page = 1;
        initData();
    }

    private void initData() {
        // The requested page is captured, so the answer is applied to the page it asked for even
        // if page changes while the request is in flight.
        final int askedPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "15");
        params.put("polularScienceTypeId", polularScienceTypeId);

        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl("https://www.server.example/treatHeartFront/rest/polular/science/article/list.do").build().call(new HttpCallBack<ScienceLeftDataBean>() {
            @Override
            public void successful(String response, int id, ScienceLeftDataBean bean) {
                // An answer to page 1 clears the list first, so a refresh replaces it instead of appending.
                if (askedPage == 1) {
                    list.clear();
                }
                // A missing or empty answer leaves page and pages as they were, so a pull-up
                // retries the same page, though page 1 was still cleared above. For example, a
                // non-empty answer to page 2 of 3 sets pages to 3 and page to 3.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page = askedPage + 1;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(ScienceLeftDataBean bean, Exception e, int id) {

            }
        }, ScienceLeftDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the view, and the returned unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view is destroyed, so the fragment keeps no
        // references to old views.
        unbinder.unbind();
    }
}
