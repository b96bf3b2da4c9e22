/*
 * Shows a news item in the inherited web view and adds a share button and a favourite toggle to
 * the title bar. The item id comes from the Intent extras, or from a deep-link URI query, which
 * overrides the extra and also loads the page. getNewsData then fetches the member's favourite
 * state into isCount, and that field picks the icon. A tap on the favourite button reads the same
 * field to choose between add and cancel, and a successful collect flips it.
 */
package com.garteno.concentrate.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.util.JsonUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailActivity extends WebActivity {


    /**
     * The id extra is read back by initView, and the title extra is read again by share for the
     * link's text.
     */
    public static void start(Activity context, String mUrl, String mTitle, String id) {

        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("title", mTitle);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Item id sent with every request. It stays null if neither the extras nor a deep link supply
     * one.
     */
    private String id;

    private ImageView ivRight;
    private ImageView ivRightCollect;


    /**
     * Favourite state as text, where a value that parses above zero means favourited. It is null
     * until getNewsData succeeds, which every check treats as not favourited. collect later sets
     * it locally to "1" or "-1".
     */
    private String isCount;

    /**
     * Posts the member and item id to the detail endpoint; only data.isCount of the reply is used.
     */
    private void getNewsData() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("memberId", Utils.getUserId());
        mParams.put("id", id);
        HttpCall.post().setContext(mContext)
                .setParams(mParams)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/information/info/findInformationDetail.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {

                    @Override
                    public void successful(String jsonStr, int resId, BaseBean baseBean) {
                        // The raw string is kept so the click handler and collect test the same
                        // value. For example, "2" gives the yellow icon, while "0" or an absent
                        // value gives the gray one.
                        isCount = JsonUtil.GetStringByLevel(jsonStr, "data", "isCount");
                        if (!TextUtils.isEmpty(isCount) && Integer.parseInt(isCount) > 0) {
                            ivRightCollect.setImageResource(R.drawable.like_yellow);
                        } else {
                            ivRightCollect.setImageResource(R.drawable.like_gray);
                        }
                    }

                    // On failure the gray icon set in initView stays and isCount is unchanged.
                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int errType) {

                    }
                }, BaseBean.class);
    }

    @Override
    public void initView() {
        // Runs before the deep-link branch below, which uses the inherited webView.
        super.initView();
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
        /** App activity opened through links (deep link)*/
        Uri uri = getIntent().getData();
        // A deep-link id replaces the extra. Uri.encode keeps characters such as & or spaces from
        // breaking the query string.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            id = uri.getQueryParameter("id");
            setTitle("资讯详情页");
            webView.loadUrl(HttpCall.url("https://www.heart-service.example/treatHeartFront/rest/information/info/findDetail.do?id=" + Uri.encode(id)));
        }

        // The buttons are set up before getNewsData runs at the end, because its callback writes
        // to ivRightCollect.
        ivRight = findViewById(R.id.iv_right);
        ivRight.setImageResource(R.drawable.fenxiang);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect = findViewById(R.id.iv_right_collect);
        ivRightCollect.setImageResource(R.drawable.like_gray);
        ivRightCollect.setVisibility(View.VISIBLE);

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        ivRightCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as the load callback, so isCount "1" calls collect(false) and
                // null calls collect(true).
                if (!TextUtils.isEmpty(isCount) && Integer.parseInt(isCount) > 0) {
                    collect(false);
                } else {
                    collect(true);
                }

            }
        });
        getNewsData();

    }

    /**
     * Shares this id's share-page link, using the title extra as both title and description and
     * the app icon as thumbnail. The panel lists two targets, and ShareListener receives the
     * result.
     */
    private void share() {
        String urlstr = "https://www.heart-service.example/treatHeartFront/rest/information/info/sharePatientInformation.do?id="
                + Uri.encode(id);
        UMWeb web = new UMWeb(urlstr);
        web.setTitle(getIntent().getStringExtra("title"));
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));
        web.setDescription(getIntent().getStringExtra("title"));
        new ShareAction(mContext)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(mContext))
                .open();

    }


    /**
     * isAdd picks the add or cancel endpoint. The item id goes as relevanceId with a fixed type of
     * "3".
     */
    private void collect(final boolean isAdd) {

        String url = "https://www.heart-service.example/treatHeartFront/rest/patient/collect/add.do";
        if (!isAdd) {
            url = "https://www.heart-service.example/treatHeartFront/rest/patient/collect/cancel.do";
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("memberId", Utils.getUserId());
        mParams.put("relevanceId", id);
        mParams.put("type", "3");
        HttpCall.post().setContext(mContext)
                .setParams(mParams)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {

                    @Override
                    public void successful(String jsonStr, int resId, BaseBean baseBean) {
                        // The new state is flipped from isCount rather than from isAdd. Writing
                        // "-1" or "1" keeps the > 0 test valid for the next tap.
                        if (!TextUtils.isEmpty(isCount) && Integer.parseInt(isCount) > 0) {
                            isCount = "-1";
                            ivRightCollect.setImageResource(R.drawable.like_gray);
                            showToast("取消收藏成功");
                        } else {
                            isCount = "1";
                            ivRightCollect.setImageResource(R.drawable.like_yellow);
                            showToast("收藏成功");
                        }

                    }

                    // On failure both isCount and the icon are left as they were.
                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int errType) {

                    }
                }, BaseBean.class);
    }


}
