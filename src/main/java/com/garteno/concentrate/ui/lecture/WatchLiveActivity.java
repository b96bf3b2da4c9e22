/*
 * Hosts a live broadcast or its replay, chosen by the type extra. Type 1, the default, adds a
 * WatchLiveFragment with a WatchLivePresenter that joins it to the chat panel. Type 2 adds a
 * WatchPlaybackFragment and hides the chat and info areas. Fragments the manager already holds are
 * reused, and a ChatFragment is added to the chat container whenever none is found, even for
 * replays. initView fetches the online-viewer count once. For liveType "1" with a start time, it
 * also starts a one-second Timer that posts to the main-thread Handler to show the time elapsed
 * since the start; onDestroy cancels that timer.
 */
package com.garteno.concentrate.ui.lecture;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.entity.WatchMemberBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.DateUtils;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.view.CustomCircleIv;
import com.vhall.uilibs.Param;
import com.vhall.uilibs.chat.ChatFragment;
import com.vhall.uilibs.util.ActivityUtils;
import com.vhall.uilibs.watch.WatchContract;
import com.vhall.uilibs.watch.WatchLiveFragment;
import com.vhall.uilibs.watch.WatchLivePresenter;
import com.vhall.uilibs.watch.WatchPlaybackFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 类描述:直播播放
 */
public class WatchLiveActivity extends BaseActivity implements WatchContract.WatchView{
    @BindView(R.id.contentVideo)
    FrameLayout contentVideo;
    @BindView(R.id.rcv_head)
    RecyclerView rcvHead;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.contentChat)
    FrameLayout contentChat;
    @BindView(R.id.iv_me_img)
    CustomCircleIv ivMeImg;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_id)
    TextView tvMeId;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_watch_peried)
    TextView tvWatchPeried;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_renqi)
    LinearLayout llRenqi;
    /**
     * Read from the "param" extra; its watchId names the webinar for the presenter and for both
     * online-number requests.
     */
    private Param param;
    private int type;//1直播 2回放
    /**
     * Parsed again on every timer tick to compute the elapsed time.
     */
    private String liveStartTime;
    /**
     * Only "1", together with a start time, shows the timer row.
     */
    private String liveType;
    public WatchLiveFragment liveFragment;
    public WatchPlaybackFragment playbackFragment;
    public ChatFragment chatFragment;
    /**
     * Created only when type is 1 and no live fragment was already present.
     */
    private WatchLivePresenter watchLivePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while watching.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.ac_watch_video);
        ButterKnife.bind(this);
        hideAction();
        param = (Param) getIntent().getSerializableExtra("param");
        // Expects the extras to exist; type falls back to 1 (live) when the key is missing.
        type = getIntent().getExtras().getInt("type",1);//直播还是回放 1直播
        liveType = getIntent().getExtras().getString("liveType");//预约直播和直播
        liveStartTime = getIntent().getExtras().getString("liveStartTime");//直播开始时间
        // Fragments already in the containers, such as those restored after the activity is
        // recreated, are picked up so they are not added a second time.
        Fragment video = getSupportFragmentManager().findFragmentById(R.id.contentVideo);
        liveFragment = video instanceof WatchLiveFragment ? (WatchLiveFragment) video : null;
        playbackFragment = video instanceof WatchPlaybackFragment ? (WatchPlaybackFragment) video : null;
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.contentChat);
        if (chatFragment == null) {
            chatFragment = ChatFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), chatFragment, R.id.contentChat);
        }
        // A type other than 1 or 2 adds no video fragment, leaving only chat in the layout.
        if (liveFragment == null && type == 1) {
            contentChat.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);
            liveFragment = WatchLiveFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), liveFragment, R.id.contentVideo);
            Log.e("param","param "+param.watchId);
            watchLivePresenter = new WatchLivePresenter(liveFragment,chatFragment, this, param);
        }
        if (playbackFragment == null && type == 2) {
            contentChat.setVisibility(View.GONE);
            llInfo.setVisibility(View.GONE);
            playbackFragment = WatchPlaybackFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), playbackFragment, R.id.contentVideo);
        }
        initView();
    }

    private void initView() {
        //人气
        getWatchCount();
        UserDataBean.UserBean user = Utils.getUser();
        tvMeName.setText(user.getNickName());//用户姓名
        // Example: liveType "1" with a start time shows the row and starts ticking; liveType "2"
        // or an empty start time hides the row and starts no timer.
        if("1".equals(liveType)&&!TextUtils.isEmpty(liveStartTime)){
            llRenqi.setVisibility(View.VISIBLE);
            startGetChat();//直播时长计时
        }else{
            llRenqi.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int changeOrientation() {
        // Always returns 0 to the presenter.
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so no more updates are posted after the activity is gone.
        stopGetChat();//停止轮寻
    }

    @Override
    public void setPresenter(WatchContract.WatchPresenter presenter) {
        // Stores the presenter handed over through the WatchContract view interface; the field is
        // declared just below.
        mPresenter = presenter;
    }

    WatchContract.WatchPresenter mPresenter;
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();//关闭
    }

    /**
     * 在线人数
     */
    private void getWatchCount() {
        HashMap<String, String> params = new HashMap<>();
        // Uses account and password authentication (auth_type "1"), with the webinar named by
        // param.watchId.
        params.put("auth_type", "1");
        params.put("account", "YOUR_VHALL_ACCOUNT");
        params.put("password", "YOUR_VHALL_PASSWORD");
        params.put("webinar_id", param.watchId);//活动id

        OkHttpUtils.get()
                .url("https://e.vhall.com/api/vhallapi/v2/webinar/current-online-number")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response","response "+response);
                        // Reads the response's top-level data field as text and shows it after the
                        // popularity prefix.
                        String count = JsonUtil.GetStringByLevel(response,"data");//人数
                        tvWatchCount.setText("人气："+count);
                    }
                });
    }
    /**
     * Created while the activity is built on the main thread, so it posts to the main looper; the
     * TimerTask runs on the Timer's own thread and must go through it to touch views.
     */
    Handler handler = new Handler();
    private Timer timer;
    public void startGetChat(){
        // The null check prevents a second timer; ticks start at once and repeat every 1000 ms.
        if(timer ==null){
            timer = new Timer();
            timer.schedule(new TaskJob(), 0, 1000);
        }
    }
    public void stopGetChat(){
        if(timer !=null){
            // When the timer row was hidden, no timer exists and this does nothing.
            timer.cancel();
        }

    }
    private class TaskJob extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Elapsed milliseconds are now minus the parsed start. For example, a start 90
                    // 000 ms ago gives during = 90000, which DateUtils.transformTime formats for
                    // the label.
                    long during = System.currentTimeMillis()- DateUtils.parse(liveStartTime).getTime();
                    tvWatchPeried.setText("时长："+ DateUtils.transformTime(during));
                }
            });

        }
    }

    /**
     * 在线成员
     */
    private void getWatchMemberList() {
        // Same authentication and webinar parameters as getWatchCount, plus paging: type "1",
        // offset pos "0" and page size limit "20".
        HashMap<String, String> params = new HashMap<>();
        params.put("auth_type", "1");
        params.put("account", "YOUR_VHALL_ACCOUNT");
        params.put("password", "YOUR_VHALL_PASSWORD");
        params.put("webinar_id", param.watchId);//活动id
        params.put("type", "1");
        params.put("pos", "0");
        params.put("limit", "20");
        OkHttpUtils.get()
                .url("https://e.vhall.com/api/vhallapi/v2/webinar/current-online-number")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // Takes the data.list array and maps each entry to WatchMemberBean.
                        JsonUtil.GetEntityS(JsonUtil.GetJsonArrayByLevel(response,"data","list"),WatchMemberBean.class);

                    }
                });
    }
}
