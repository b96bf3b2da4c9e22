/*
 * Shows one popular-science article with related articles below it. The article id and an origin
 * flag come from the launching Intent. A header view holds the cover image, title, date and a
 * WebView that loads the article body, and a RecyclerView below lists related articles. The
 * pull-to-refresh frame drives initData, whose answer is stored in detailBean and pushed to the
 * views by updateView. The share, collect and visit buttons read that stored answer, so they have
 * nothing to act on until the first request succeeds.
 */
package com.garteno.concentrate.ui.lecture;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ArticleDetailAdapter;
import com.garteno.concentrate.entity.ArticalDetailDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.common.ShareListener;
import com.garteno.concentrate.ui.login.SymptomHospitalActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseCommonActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述: 文章详情
 */

public class ArticleDetailActivity extends BaseCommonActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;

    /**
     * Article id from the Intent; it is used for the detail request, the WebView URL, the share
     * link and both collect requests.
     */
    private String id;
    private View headView;

    private ImageView iv_img;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tvTime;
    private WebView webView;
    private ArticleDetailAdapter adapter;
    /**
     * Paging counters checked by onLoadMoreBegin: with pages left at 1, a load-more requests data
     * only while page is 1; once a successful answer makes page 2, the no-more toast appears
     * instead.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * Last detail answer; it is null until the first request succeeds, which the share and collect
     * clicks check before using it.
     */
    private ArticalDetailDataBean.DataBean detailBean;
    /**
     * Origin flag from the Intent; "2" swaps the assessment link for the home link in the bottom
     * bar.
     */
    private String from;


    /**
     * Backing list handed to the adapter; updateView replaces its contents in place, so the
     * adapter keeps the same reference.
     */
    private List<ArticalDetailDataBean.ListBean> list = new ArrayList<>();
    /**
     * Set from the article's name in updateView and passed to the hospital search; it stays empty
     * until the first answer arrives.
     */
    private String symptom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_article_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // id must be read before initHead below, because initWebView builds the content URL from
        // it.
        id = getIntent().getExtras().getString("id");
        from = getIntent().getExtras().getString("from");
        setTitle("文章详情页");
        setBack();


        ivRight.setImageResource(R.drawable.fenxiang);
        ivRightCollect.setImageResource(R.drawable.like_gray);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect.setVisibility(View.VISIBLE);

        if ("2".equals(from)) {
            tvToHome.setVisibility(View.VISIBLE);
            tvAssess.setVisibility(View.GONE);

        } else {

            tvToHome.setVisibility(View.GONE);
            tvAssess.setVisibility(View.VISIBLE);

        }

        // The header must exist before the adapter is built, so that it can be added as the
        // adapter's header view.
        initHead();

        adapter = new ArticleDetailAdapter(mContext, list, R.layout.item_article_detail);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                // The tapped related article opens in a new instance of this screen and this one
                // finishes, so detail screens replace each other instead of stacking. The new
                // Intent carries no "from", so that screen shows the assessment link.
                skipAct(ArticleDetailActivity.class,bundle);
                finish();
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
                // Pull-down restarts at page 1 before the detail is requested again.
                page = 1;
                initData();
            }
        });
        // The delayed autoRefresh triggers onRefreshBegin, which makes the first detail request;
        // initView itself sends none.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                /**延时自动刷新*/
                mPtrFrame.autoRefresh();
            }
        }, 100L);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The member id is sent with the article id; the answer's isCount then drives the collect
        // icon in updateView.
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).setUrl("https://www.server.example/treatHeartFront/rest/polular/science/article/detail.do").build().call(new HttpCallBack<ArticalDetailDataBean>() {
            @Override
            public void successful(String response, int id, ArticalDetailDataBean bean) {
                detailBean = bean.getData();
                // The related list comes whole, so a load more after this answer finds no more pages.
                page++;
                updateView();
            }

            @Override
            public void defeated(ArticalDetailDataBean bean, Exception e, int id) {

            }
        }, ArticalDetailDataBean.class);
    }


    /**
     * Copies detailBean into the screen. The related list is replaced wholesale, and a null list
     * becomes empty. The title is set, the numeric date string is parsed and formatted, and the
     * cover is loaded through Glide. The collect icon comes from isCount, where any value above 0
     * means collected.
     */
    private void updateView() {
        if (detailBean != null) {
            ArticalDetailDataBean.ArticleBean articleInfo = detailBean.getArticle();

            List<ArticalDetailDataBean.ListBean> listBeans = detailBean.getList();

            // An empty name later makes the visit button show a toast instead of opening the
            // hospital list.
            symptom = articleInfo.getName();

            list.clear();
            if (listBeans != null) {
                list.addAll(listBeans);
            }
            adapter.notifyDataSetChanged();

            tv_title.setText(articleInfo.getTitle());

            tvTime.setText(DateUtils.longToString(Long.parseLong(articleInfo.getCreateDate())));

            Glide.with(mContext).load(articleInfo.getImageUrl()).into(iv_img);

            if (articleInfo.getIsCount() > 0) {
                ivRightCollect.setImageResource(R.drawable.like_yellow);
            } else {
                ivRightCollect.setImageResource(R.drawable.like_gray);
            }

        }
    }

    private void initHead() {

        // The view is inflated with no parent, so layout params are set explicitly to fill the
        // width and wrap the height.
        headView = LayoutInflater.from(mContext).inflate(R.layout.artical_detail_head, null);
        headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        iv_img = headView.findViewById(R.id.iv_img);
        tv_title = headView.findViewById(R.id.tv_title);
        tv_content = headView.findViewById(R.id.tv_content);
        tvTime = headView.findViewById(R.id.tv_time);
        webView = headView.findViewById(R.id.webview);
        initWebView();
    }

    /**
     * Turns on JavaScript, zoom, wide viewport and overview scaling at an initial scale of 80 and
     * hides both scrollbars. It then loads the content page for id through HttpCall.url.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);// 支持js
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setInitialScale(80);
        webView.setHorizontalScrollbarOverlay(true);

        // 隐藏webview的滚动条
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.loadUrl(HttpCall.url("https://www.server.example/treatHeartFront/rest/polular/science/article/contentDetail.do?id=" + id));
    }

    @Override
    public void bindEvent() {

    }

    /**
     * One handler covers the title-bar and bottom-bar clicks; the shared bundle is filled only by
     * the visit and assessment cases.
     */
    @OnClick({R.id.iv_back, R.id.iv_right_collect, R.id.iv_right, R.id.tv_visit, R.id.tv_assess, R.id.tv_to_home})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // 详情尚未加载时不能分享
                if (detailBean == null) {
                    break;
                }
                share();
                break;
            case R.id.iv_right_collect:
                // 详情尚未加载时不能收藏
                if (detailBean == null) {
                    break;
                }
                // isCount above 0 means collected, so the tap cancels; 0, or the -1 set after a
                // cancel, means add.
                if (detailBean.getArticle().getIsCount() > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
            case R.id.tv_visit:
                /**请医问药**/
                if (TextUtils.isEmpty(symptom)) {
                    showToast("没有找到相应医院");
                } else {
                    bundle.putString("symptom", symptom);
                    skipAct(SymptomHospitalActivity.class, bundle);
                }

                break;
            case R.id.tv_assess:
                /*选择测评对象*/
                bundle.putString("from","3");
                skipAct(PatientListActivity.class,bundle);
                break;
            case R.id.tv_to_home:
                skipAct(MainActivity.class);
                finish();
                break;
        }
    }

    /**
     * Builds a web share card from the article id, title and description, with the app icon as
     * thumbnail, and offers WeChat and WeChat Moments. Callers must ensure detailBean is set.
     */
    private void share() {
        String url = "https://www.server.example/treatHeartFront/rest/polular/science/article/shareArticle.do?id=" + id;
        // 创建网页对象
        UMWeb umWeb = new UMWeb(url);

        // 设置标题、封面和描述
        umWeb.setTitle(detailBean.getArticle().getTitle());
        umWeb.setThumb(new UMImage(this, R.mipmap.app_icon));
        umWeb.setDescription(detailBean.getArticle().getDescription());

        new ShareAction(this)
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(this))
                .open();
    }

    /**
     * 收藏或取消收藏，type 5：文章
     */
    private void collect(final boolean collect) {

        // The flag picks the add or cancel endpoint; both endpoints receive the same member id,
        // article id and type.
        String url = "https://www.server.example/treatHeartFront/rest/patient/collect/add.do";
        if (!collect) {
            url = "https://www.server.example/treatHeartFront/rest/patient/collect/cancel.do";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        params.put("type", "5");


        HttpCall.post().setContext(mContext).setParams(params).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // Flips the stored isCount from its current value, not from the collect argument,
                // setting it to -1 or 1 along with the matching icon, so the next tap sends the
                // opposite request.
                if (detailBean.getArticle().getIsCount() > 0) {
                    detailBean.getArticle().setIsCount(-1);
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                    showToast("取消收藏成功");
                } else {
                    detailBean.getArticle().setIsCount(1);
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                    showToast("收藏成功");
                }
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {

            }
        }, BaseBean.class);
    }

}
