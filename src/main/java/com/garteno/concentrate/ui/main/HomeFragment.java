/*
 * Builds the home tab: a recycler list of recommended items topped by a header view that holds an
 * image carousel and a row of shortcut tiles, plus a QR scan button. initView inflates the header
 * first, because the adapter and the refresh frame both need the header and its banner, and then
 * starts the recommendation and carousel requests. The success callbacks of both requests write
 * into fragment fields (list, page, pages, bannerList) and then redraw the adapter or rebuild the
 * banner. Taps on list rows, tiles, carousel images and scanned codes each end by opening another
 * screen, often with a Bundle of string extras.
 */
package com.garteno.concentrate.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HomeServerListAdapter;
import com.garteno.concentrate.entity.CarouseDataBean;
import com.garteno.concentrate.entity.QrMsgBean;
import com.garteno.concentrate.entity.RecommendDataBean;
import com.garteno.concentrate.ui.common.NewsDetailActivity;
import com.garteno.concentrate.ui.examination.ExaminationInfoActivity;
import com.garteno.concentrate.ui.home.ConsultActivity;
import com.garteno.concentrate.ui.home.DoctorDetailActivity;
import com.garteno.concentrate.ui.home.HospitalActivity;
import com.garteno.concentrate.ui.home.ServerDetailActivity;
import com.garteno.concentrate.ui.home.ServerListActivity;
import com.garteno.concentrate.ui.home.TradeConsultActivity;
import com.garteno.concentrate.ui.lecture.ArticleDetailActivity;
import com.garteno.concentrate.ui.lecture.VideoDetailActivity;
import com.garteno.concentrate.ui.person.MessageActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.jwsd.libzxing.OnQRCodeListener;
import com.jwsd.libzxing.QRCodeManager;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页;
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * QR scan button; the binding class routes its click to onViewClicked.
     */
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    /**
     * Carousel inside the separately inflated header rather than the fragment layout, so initHead
     * finds it by hand; onResume and onPause start and stop its auto-scroll.
     */
    private ConvenientBanner banner;
    /**
     * Carousel entries; replaced as a whole by the carousel response and then handed to the
     * banner.
     */
    private List<CarouseDataBean.CarouseBean> bannerList = new ArrayList<>();
    private HomeServerListAdapter adapter;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter: getData clears and refills it in place, and the
     * adapter shows the changes after notifyDataSetChanged.
     */
    private List<RecommendDataBean.RecommendBean> list = new ArrayList<>();
    /**
     * Next page to request; reset to 1 on pull-to-refresh and advanced only when a response brings
     * rows.
     */
    private int page = 1;
    /**
     * Page count reported by the last response that had rows.
     */
    private int pages = 1;
    private View headView;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_main;
    }

    @Override
    public void initView() {
        // createFromAsset fails at runtime if the font file is not in the app's assets.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "xinhua.ttf");
        tvHomeTitle.setTypeface(tf);
        // Must run before the adapter is built, since headView becomes the adapter header and
        // banner is read below by the refresh frame.
        initHead();

        adapter = new HomeServerListAdapter(mContext, list, R.layout.item_home_server);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks the item up in the shared list by the position the adapter reports.
                RecommendDataBean.RecommendBean recommendBean = list.get(position);
                Bundle b = new Bundle();
                // The resource type picks the target screen: 1 opens service detail with title and
                // id, 2 and 3 both open examination info with id and type, 4 an article, 5 a
                // video; any other value does nothing.
                switch (recommendBean.getResouceType()) {
                    case "1":
                        b.putString("title", recommendBean.getTitle());
                        b.putString("id", recommendBean.getId());
                        skipAct(ServerDetailActivity.class, b);
                        break;
                    case "2":
                        b.putString("id", recommendBean.getId());
                        b.putString("type", recommendBean.getType());
                        skipAct(ExaminationInfoActivity.class, b);
                        break;
                    case "3":
                        b.putString("id", recommendBean.getId());
                        b.putString("type", recommendBean.getType());
                        skipAct(ExaminationInfoActivity.class, b);
                        break;
                    case "4":
                        b.putString("id", recommendBean.getId());
                        b.putString("title", recommendBean.getTitle());
                        skipAct(ArticleDetailActivity.class, b);
                        break;
                    case "5":
                        b.putString("id", recommendBean.getId());
                        b.putString("title", recommendBean.getTitle());
                        skipAct(VideoDetailActivity.class, b);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // With pull-to-refresh off, a refresh starts only when the finger is released, and the
        // header stays shown while data loads.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Only the pull-down refresh mode is enabled; the load-more callback below is left empty.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 makes the success callback clear the list before adding
                // rows.
                page = 1;
                getData();
            }
        });
        // Giving the frame the banner's ViewPager lets it tell horizontal carousel swipes apart
        // from vertical pulls.
        mPtrFrame.setViewPager(banner.getViewPager());
        // The two requests run independently, so their callbacks may arrive in either order.
        getData();
        getCarouseList();
    }

    private void initHead() {
        // Inflated with no parent because the adapter, not a ViewGroup here, places it as the list
        // header.
        headView = LayoutInflater.from(mContext).inflate(R.layout.home_head, null);
        banner = headView.findViewById(R.id.banner);
        // All seven tiles share the fragment as listener; onClick dispatches on the view id.
        headView.findViewById(R.id.ll_order_visit).setOnClickListener(this);
        headView.findViewById(R.id.ll_assess).setOnClickListener(this);
        headView.findViewById(R.id.ll_consult_list).setOnClickListener(this);
        headView.findViewById(R.id.ll_self_test).setOnClickListener(this);
        headView.findViewById(R.id.ll_consult).setOnClickListener(this);
        headView.findViewById(R.id.ll_server).setOnClickListener(this);
        headView.findViewById(R.id.ll_message).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Bundle serves every branch; only the two patient-list branches fill it.
        Bundle b = new Bundle();
        switch (v.getId()) {
            case R.id.ll_consult_list:
                skipAct(ConsultActivity.class);
                break;
            case R.id.ll_message:
                skipAct(MessageActivity.class);
                break;
            case R.id.ll_assess:
                // The same patient list screen serves assessment (from = 3) and self-test (from =
                // 4).
                b.putString("from", "3");
                skipAct(PatientListActivity.class, b);
                break;
            case R.id.ll_consult:
                skipAct(TradeConsultActivity.class);
                break;
            case R.id.ll_order_visit:
                skipAct(HospitalActivity.class);
                break;
            case R.id.ll_self_test:
                b.putString("from", "4");
                skipAct(PatientListActivity.class, b);
                break;
            case R.id.ll_server:
                skipAct(ServerListActivity.class);
                break;
        }
    }

    @OnClick(R.id.iv_qr)
    public void onViewClicked() {
        onScanQR();
    }


    /**
     * Starts the scanner with request type 0; only the completion callback acts on the result.
     */
    public void onScanQR() {
        QRCodeManager.getInstance().with(mContext).setReqeustType(0)
                .scanningQRCode(new OnQRCodeListener() {
                    @Override
                    public void onCompleted(String result) {
                        // Empty results are ignored; a non-empty one is parsed as JSON into
                        // QrMsgBean.
                        if (!TextUtils.isEmpty(result)) {
                            QrMsgBean qrMsgBean = JsonUtil.jsonToBean(result, QrMsgBean.class);
                            Bundle b = new Bundle();
                            // Category doctor opens the doctor profile under the key doctorId,
                            // monitor opens examination info with id and type, and any other
                            // category does nothing; comparing from the literal means a null
                            // category does not throw.
                            if ("doctor".equals(qrMsgBean.getCategory())) {
                                b.putString("doctorId", qrMsgBean.getId());
                                skipAct(DoctorDetailActivity.class, b);
                            } else if ("monitor".equals(qrMsgBean.getCategory())) {
                                b.putString("id", qrMsgBean.getId());
                                b.putString("type", qrMsgBean.getType());
                                skipAct(ExaminationInfoActivity.class, b);
                            }
                        }
                    }

                    // Error, cancel and manual callbacks are empty, so those outcomes leave the
                    // screen unchanged.
                    @Override
                    public void onError(Throwable errorMsg) {
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onManual(int requestCode, int resultCode, Intent intent) {

                    }
                });
    }

    private void getCarouseList() {
        HashMap<String, String> params = new HashMap<>();
        // client = 1 is the only parameter the carousel request sends.
        params.put("client", "1");
        HttpCall.post().
                setContext(mContext).
                setParams(params).
                setUrl("https://www.clinic.example/treatHeartFront/rest/system/carousel/list.do")
                .build()
                .call(new HttpCallBack<CarouseDataBean>() {

                    @Override
                    public void successful(String result, int requestID, CarouseDataBean responseBean) {
                        Log.e("CarouseDataBean", "CarouseDataBean " + responseBean.toString());
                        Log.e("CarouseDataBean", "CarouseDataBean " + String.valueOf(responseBean.getData()));
                        // The response list replaces the field; initBanner skips building pages if
                        // the server sent no list.
                        bannerList = responseBean.getData();
                        initBanner();
                    }

                    @Override
                    public void defeated(CarouseDataBean responseBean, Exception e, int requestID) {
                    }
                }, CarouseDataBean.class);
    }

    private void initBanner() {
        // A null list means no carousel pages, while an empty but non-null list still reaches
        // setPages.
        if (bannerList != null) {
            banner.setCanLoop(true);   //设置为可循环
            // LocalImageHolderView makes each page, the array gives the two indicator dot
            // drawables, and the transformer leaves pages untouched.
            banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, bannerList)
                    .setPageIndicator(new int[]{R.drawable.diot1, R.drawable.diot})//设置点
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//居中
                    .setPageTransformer(new ViewPager.PageTransformer() {
                        @Override
                        public void transformPage(View view, float v) {
                        }
                    });//动画效果;
        }
    }

    /**
     * Listeners are wired in initView and initHead instead.
     */
    @Override
    public void bindEvent() {
    }


    // item布局类;
    public class LocalImageHolderView implements Holder<CarouseDataBean.CarouseBean> {
        /**
         * Page holder for the carousel: createView inflates the page and keeps its image view,
         * then UpdateUI fills it for the entry at that position.
         */
        private ImageView imageView;
        private View view;

        @Override
        public View createView(Context context) {
            // Inflated without a parent and returned for the carousel to place.
            view = LayoutInflater.from(context).inflate(R.layout.bannner, null);
            imageView = view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final CarouseDataBean.CarouseBean data) {
            // Loads into the view kept from createView, so createView must have run for this
            // holder first.
            Glide.with(context).load(data.getImgUrlPath()).into(imageView);
            // The listener is replaced on every update so a reused page opens the entry it
            // currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with a URL built from the entry id, plus its title
                    // and id.
                    NewsDetailActivity.start(mContext,
                            "https://www.clinic.example/treatHeartFront/rest/system/carousel/detail.do?id=" + data.getId(),
                            data.getTitle(), data.getId());
                }
            });
        }
    }

    /**
     * Requests recommended items for the current user, up to 1000 rows per page; the success
     * callback appends rows, advances page and records pages.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("isRecommend", "1");//推荐列表
        params.put("page", page + "");
        params.put("pageSize", 1000 + "");
        HttpCall.post().setContext(mContext)
                .setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/heart/monitor/findRecommendPage.do").build()
                .call(new HttpCallBack<RecommendDataBean>() {
                          @Override
                          public void successful(String result, int requestID, RecommendDataBean bean) {
                              // Page 1 is a fresh load, so old rows go first: with 5 rows shown
                              // and 3 returned on refresh, 3 remain.
                              if (page == 1) {
                                  list.clear();
                              }
                              // A null data block or empty rows leaves page and pages unchanged;
                              // the list is still redrawn, which after a page-1 load shows it
                              // empty.
                              if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                                  pages = NumberFormat.toInt(bean.getData().getPages());
                                  page++;
                                  list.addAll(bean.getData().getRows());
                              }
                              adapter.notifyDataSetChanged();
                          }

                          @Override
                          public void defeated(RecommendDataBean bean, Exception e, int requestID) {

                          }
                      }
                        , RecommendDataBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields and the QR button click to the root view the base class
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding class throws if unbind is called a second time.
        unbinder.unbind();
    }

    //开始轮播
    @Override
    public void onResume() {
        // After the base class resumes, the carousel advances every 3000 ms; banner must already
        // be set by initHead.
        super.onResume();
        //开始滚动
        banner.startTurning(3000);
    }

    //结束滚动
    @Override
    public void onPause() {
        // Stops the auto-scroll so it does not keep running while the fragment is paused.
        super.onPause();
        // 停止滚动
        banner.stopTurning();
    }
}
