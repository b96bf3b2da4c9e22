/*
 * Shows one popular-science video page. It takes the item id from the launching intent's extras,
 * or from an id query parameter in the intent's data URI when one is present. With that id it
 * loads the item's text-and-image page into the WebView and posts a request for the video details.
 * The detail response fills detailBean, and updateView copies the video URL, cover and name out of
 * it, rebuilds the player and sets the favourite icon. Share, favourite and the hospital search
 * all read that bean, or the symptom it overwrites. The player is configured through the
 * GSYBaseActivityDetail hooks, and getGSYVideoOptionBuilder reads the url, videoImgUrl and title
 * fields at the moment it is called.
 */
package com.garteno.concentrate.ui.lecture;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.VideoDetailDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.common.ShareListener;
import com.garteno.concentrate.ui.login.SymptomHospitalActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.example.gsyvideoplayer.video.SampleControlVideo;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

/**
 * 视频详情
 */
public class VideoDetailActivity extends GSYBaseActivityDetail {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.tv_assess)
    TextView tvAssess;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;
    @BindView(R.id.tv_desc_title)
    TextView tv_desc_title;
    @BindView(R.id.player)
    SampleControlVideo player;
    /**
     * Launch source read from the extras; only the value "2" swaps the assessment link for the
     * back-to-home link.
     */
    private String from;
    /**
     * Video stream address; it stays empty until the detail response arrives, so the first player
     * build in onCreate gets an empty URL.
     */
    private String url = "";
    /**
     * Passed as the player title on every build and never reassigned here.
     */
    private String title = " ";
    /**
     * Item id sent with every request and URL built on this page; a non-empty id query parameter
     * in the data URI replaces the extras value.
     */
    private String id;
    /**
     * Replaced by the detail bean's name once loaded; a null or empty value makes the visit button
     * show a toast instead of opening the hospital search.
     */
    private String symptom;//症状名称跳转科普带过来的
    /**
     * Null until the detail request succeeds; the share and favourite handlers return early while
     * it is null.
     */
    private VideoDetailDataBean.VideoDetailBean detailBean;
    /**
     * Null on the first build, so the first cover request gets no address and leaves the app icon
     * that loadCover sets before calling Glide.
     */
    private String videoImgUrl;//视频封面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout extend under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.ac_video_detail);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout.
        ButterKnife.bind(this);
        // Extras can be absent when the page is opened only through a URI; symptom, id and from
        // then stay null.
        if(getIntent().getExtras() != null ){
            symptom = getIntent().getExtras().getString("symptom");//症状名称
            id = getIntent().getExtras().getString("id");
            from = getIntent().getExtras().getString("from");//"2" 时显示回到首页
        }
        // Example: a URI ending in ?id=42 makes id "42" even if the extras carried another id; a
        // missing or empty parameter keeps the extras value.
        Uri uri=getIntent().getData();
        if(uri!=null&&!TextUtils.isEmpty(uri.getQueryParameter("id"))){
            id = uri.getQueryParameter("id");
        }
        // Calling equals on the literal avoids a null check, since from is null when there were no
        // extras.
        if("2".equals(from)){
            tvToHome.setVisibility(View.VISIBLE);
            tvAssess.setVisibility(View.GONE);
        }else{
            tvToHome.setVisibility(View.GONE);
            tvAssess.setVisibility(View.VISIBLE);
        }

        // Builds the player with an empty url and null cover; updateView builds it again once the
        // details arrive.
        initVideoBuilderMode();
        // Both loads use id, so they must run after the extras and the URI have been read.
        initWebView();//获取图文数据
        initData();//获取视频数据

        tvTitleName.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect.setVisibility(View.VISIBLE);
        tvTitleName.setText("视频详情页");
        ivRight.setImageResource(R.drawable.fenxiang);
        ivRightCollect.setImageResource(R.drawable.like_gray);
    }

    /**
     * 获取视频数据
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);//条目id
        // The member id lets the response report this user's favourite state for the item.
        params.put("memberId", Utils.getUserId());//当前登录用户ID
        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl("https://www.heartclinic.example/treatHeartFront/rest/polular/science/video/detail.do")//该条科普的url
                .build()
                .call(new HttpCallBack<VideoDetailDataBean>() {
                    @Override
                    public void successful(String response, int id, final VideoDetailDataBean baseBean) {
                        // getData may return null; updateView checks for that before touching any
                        // view.
                        detailBean = baseBean.getData();
                        updateView();
                    }
                    // Failure is ignored, so detailBean stays null and the share and favourite
                    // buttons do nothing.
                    @Override
                    public void defeated(VideoDetailDataBean baseBean, Exception e, int id) {
                    }
                }, VideoDetailDataBean.class);
    }

    /**
     * 获取数据 更新
     */
    private void updateView() {
        if(detailBean !=null){
            // Overwrites the symptom from the extras with the server's name, which the visit
            // button passes on.
            symptom =detailBean.getName();
            tv_desc_title.setText(detailBean.getTitle());
            url = detailBean.getVideoUrl();
            videoImgUrl = detailBean.getVideoPicUrl();
            // Rebuilding makes getGSYVideoOptionBuilder read the url and videoImgUrl just
            // assigned.
            initVideoBuilderMode();
            //最新收藏状态
            if(detailBean.getIsCount() > 0){
                ivRightCollect.setImageResource(R.drawable.like_yellow);
            }else{
                ivRightCollect.setImageResource(R.drawable.like_gray);
            }

        }
    }
    //加载web网页
    private void initWebView() {
        final WebSettings settings = webView.getSettings();
        // JavaScript is turned on for the loaded content page.
        settings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setSupportZoom(true);
        // Wide viewport plus overview mode make the page fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Opens the page at an initial scale of 80 percent.
        webView.setInitialScale(80);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //文字自适应手机大小 NARROW_COLUMNS自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The id is joined to the URL as it stands; a null id gives the text "id=null" in the
        // query.
        webView.loadUrl(HttpCall.url("https://www.heartclinic.example/treatHeartFront/rest/polular/science/video/contentDetail.do?id="+id));
    }


    /**
     * 视频播放器配置
     */
    @Override
    public void initVideoBuilderMode() {
        // The inherited initVideo runs first; then a new option builder is applied to the bound
        // player, with this activity receiving all player callbacks.
        initVideo();
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
    }
    @Override
    public GSYBaseVideoPlayer getGSYVideoPlayer() {
        return player;
    }
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new cover view is made on each call, so every rebuild shows the cover for the current
        // videoImgUrl.
        ImageView imageView = new ImageView(this);
        loadCover(imageView, videoImgUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }
    /**
     * Left empty, so this activity adds nothing of its own when the full-screen action fires.
     */
    @Override
    public void clickForFullScreen() {
    }
    /**
     * 是否启动旋转横屏，true表示启动
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turns off the inherited orientationUtils after each configuration change, so automatic
        // rotation stays off from then on.
        orientationUtils.setEnable(false);
    }
    // 退出全屏。
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
    }
    // Glide 加载封面
    private void loadCover(ImageView imageView, String url) {
        // The app icon is set up front so the cover is never blank, and it is reused as the
        // placeholder and the error image. The application context keeps the request independent
        // of this activity's lifecycle.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.app_icon);
        Glide.with(getApplicationContext()).load(url).placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon).into(imageView);
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_visit, R.id.tv_assess, R.id.iv_right_collect, R.id.tv_to_home})
    public void onViewClicked(View view) {
        // One bundle serves every case; only the visit and assessment branches put values in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                share();//分享
                break;
            case R.id.iv_right_collect:
                // Ignored until the details load, because the current favourite state comes from
                // the bean.
                if (detailBean == null) {
                    break;
                }
                // A positive count sends a cancel request; zero or below sends an add request.
                if( detailBean.getIsCount() > 0){
                    collect(false);//取消收藏
                }else{
                    collect(true);//收藏
                }
                break;
            case R.id.tv_visit:
                // Needs a symptom name to search hospitals; otherwise it shows a short "no
                // matching hospital found" toast.
                if(TextUtils.isEmpty(symptom)){
                    Toast.makeText(this,"没有找到相应医院",Toast.LENGTH_SHORT).show();
                }else{
                    Intent questionhospital = new Intent(this, SymptomHospitalActivity.class);
                    bundle.putString("symptom",symptom);//症状
                    questionhospital.putExtras(bundle);
                    startActivity(questionhospital);
                }

                break;
            case R.id.tv_assess:
                Intent assessIntent = new Intent(this, PatientListActivity.class);
                // Passes "3" as the from value to PatientListActivity.
                bundle.putString("from", "3");
                assessIntent.putExtras(bundle);
                startActivity(assessIntent);//身体评估
                break;
            case R.id.tv_to_home:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;


        }
    }
    /**
     * 分享.
     */
    private void share() {
        // The share card needs the loaded bean for its title and description.
        if (detailBean == null) {
            return;
        }
        // The shared link is built from the item id rather than from the video URL.
        String shareurl="https://www.heartclinic.example/treatHeartFront/rest/polular/science/video/shareVideo.do?id="+id;
        UMWeb web = new UMWeb(shareurl);
        web.setTitle(detailBean.getTitle());//标题
        // The thumbnail is always the app icon, not the video cover.
        web.setThumb(new UMImage(this, R.mipmap.app_icon));  //缩略图
        web.setDescription(detailBean.getDescription());//描述

        // Opens the share panel with only the WEIXIN and WEIXIN_CIRCLE targets; results go to
        // ShareListener.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(this))
                .open();
    }

    /**
     * 收藏
     */
    private void collect(final boolean iscollect) {
        // Posts to the add endpoint when iscollect is true and to the cancel endpoint otherwise.
        String url = "https://www.heartclinic.example/treatHeartFront/rest/patient/collect/add.do";// 收藏
        if(!iscollect){
            url = "https://www.heartclinic.example/treatHeartFront/rest/patient/collect/cancel.do";// 取消收藏
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", id);
        // The type is fixed at "7" for every favourite request from this page.
        params.put("type", "7");
        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, final BaseBean baseBean) {
                        // Flips local state from the cached count rather than from iscollect. A
                        // positive count becomes -1 with the grey icon; anything else becomes 1
                        // with the yellow icon, so the next tap sends the opposite request.
                        if(detailBean.getIsCount() > 0){
                            detailBean.setIsCount(-1);
                            ivRightCollect.setImageResource(R.drawable.like_gray);
                            Toast.makeText(VideoDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        }else{
                            detailBean.setIsCount(1);
                            ivRightCollect.setImageResource(R.drawable.like_yellow);
                            Toast.makeText(VideoDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // On failure the icon and cached count stay as they were.
                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int id) {

                    }
                }, BaseBean.class);

    }


}
