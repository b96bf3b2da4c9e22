/*
 * Hosts the four main tabs and starts the signed-in session services. onCreate shows the home
 * fragment, requests manifest permissions, sets the push alias to the user id and refreshes the
 * member token. HomeTabLayout selections go through switchContent, which hides the current
 * fragment and shows or adds the chosen one, tracking it in mContent. Each onResume retries the
 * RongIM connection and the Vhall login until their success callbacks set isRongIMConnect and
 * isVhallLogin; the Vhall login first fetches third_user_id over HTTP. Back opens an exit prompt
 * instead of leaving.
 */
package com.garteno.concentrate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.constant.Configs;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.push.AliasUtils;
import com.garteno.concentrate.ui.main.ExaminationFragment;
import com.garteno.concentrate.ui.main.HomeFragment;
import com.garteno.concentrate.ui.main.LectureFragment;
import com.garteno.concentrate.ui.main.PersonFragment;
import com.garteno.concentrate.utils.Utils;
import com.garteno.concentrate.utils.runtimepermissions.PermissionsManager;
import com.garteno.concentrate.utils.runtimepermissions.PermissionsResultAction;
import com.garteno.concentrate.view.HomeTabLayout;
import com.jwsd.libzxing.QRCodeManager;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TokenUtils;
import com.vhall.business.VhallSDK;
import com.vhall.business.data.UserInfo;
import com.vhall.business.data.source.UserInfoDataSource;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;

import okhttp3.Call;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.v_home_tab)
    HomeTabLayout vHomeTab;
    private HomeFragment mainFragment;
    private LectureFragment lectureFragment;
    private ExaminationFragment examinationFragment;
    private PersonFragment personalFragment;
    private FragmentManager fm;
    private BaseFragment mContent;
    /**
     * Set true only in the RongIM success callback; while false, every onResume connects again.
     */
    private boolean isRongIMConnect = false;
    /**
     * Set true only after VhallSDK.login succeeds; while false, every onResume repeats the user
     * lookup and the login.
     */
    private boolean isVhallLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The listener is attached before the fragments exist; it reads them only when a tab is
        // tapped, after onCreate has finished.
        initEvent();
        // All four fragments are created up front, but only home is added here, in place of any tab
        // the framework restored after a recreation. The others are added on first selection in
        // switchContent. mContent must always name the visible fragment.
        mainFragment = new HomeFragment();
        lectureFragment = new LectureFragment();
        examinationFragment = new ExaminationFragment();
        personalFragment = new PersonFragment();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment restored : fm.getFragments()) if (restored instanceof BaseFragment) transaction.remove(restored);
        transaction.add(R.id.fl_main, mainFragment).commit();
        mContent = mainFragment;
        initPermission();
        //设置别名推送
        AliasUtils.getInstance(mContext).setAlias(Utils.getUserId());
        refreshToken();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRongIMConnect) {
            connectRongIM();
        }
        if (!isVhallLogin) {
            getVhallUser();
        }
    }

    //申请权限
    private void initPermission() {
        // Both callbacks are empty, so granting or denying a permission does not change what this
        // screen does.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    /**
     * 连接融云
     */
    private void connectRongIM() {
        String userToken = Utils.getUser().getToken();
        // The token comes from the stored user; onTokenIncorrect and onError leave the flag false,
        // so the next onResume tries again.
        RongIM.connect(userToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userid) {
                isRongIMConnect = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    private void initEvent() {
        vHomeTab.setOnTabSelectListener(new HomeTabLayout.OnTabSelectListener() {
            @Override
            public void select(int tab) {
                // Tab numbers start at 1: 1 is home, 2 lecture, 3 examination, 4 person; any other
                // value is ignored.
                switch (tab) {
                    case 1:
                        switchContent(mContent, mainFragment);
                        break;
                    case 2:
                        switchContent(mContent, lectureFragment);
                        break;
                    case 3:
                        switchContent(mContent, examinationFragment);
                        break;
                    case 4:
                        switchContent(mContent, personalFragment);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 切换布局
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        // Selecting the visible tab again does nothing. Example: on home, tapping tab 3 hides home
        // and adds examinationFragment on first use; tapping tab 1 afterwards hides it and shows
        // the already added home.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            try {
                if (!to.isAdded()) {
                    transaction.hide(from).add(R.id.fl_main, to).commit();
                } else {
                    transaction.hide(from).show(to).commit();
                }
            } catch (Exception e) {
                // Exceptions from the transaction are printed and swallowed, so a failed switch
                // does not crash the activity.
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        // Every Back press is consumed, so the activity never finishes through Back alone; the
        // snackbar action is the way out.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 如果触摸到返回键,那么就进行提示
            exit();
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    /**
     * 退出程序
     */
    private void exit() {
        SnackbarUtil.ShortSnackbar(flMain, "是否退出程序？", getResources().getColor(R.color.white), getResources().getColor(R.color
                .colorPrimary))
                .setActionTextColor(getResources().getColor(R.color.white)).
                setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity tracked by ActivityPageManager, not just this one.
                ActivityPageManager.getInstance().finishAllActivity();
            }
        }).show();
    }

    /**
     * 获取微吼用户id
     */
    private void getVhallUser() {
        Log.e("getVhallUserId", "getVhallUserId " + Utils.getUser().getVhallUserId());
        Utils.getUser();
        HashMap<String, String> params = new HashMap<>();
        // The request carries an account and password plus the user's Vhall id, and asks only for
        // the third_user_id field.
        params.put("auth_type", "1");
        params.put("account", "YOUR_VHALL_ACCOUNT");
        params.put("password", "YOUR_VHALL_PASSWORD");
        params.put("user_id", Utils.getUser().getVhallUserId());
        params.put("fields", "third_user_id");
        // only the keys are logged so the credentials stay out of the log
        Log.e("params", "params " + params.keySet());

        OkHttpUtils.get()
                .url("https://e.vhall.com/api/vhallapi/v2/user/get-user-info")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", "response " + response);
                        Log.e("response", "code " + id);
                        // Reads data.third_user_id from the JSON body and keeps it in the static
                        // Configs.VhallThirdUserId before logging in with it.
                        String third_user_id = JsonUtil.GetStringByLevel(response, "data", "third_user_id");
                        Configs.VhallThirdUserId = third_user_id;
                        initVhall(third_user_id);
                    }
                });
    }

    private void initVhall(String third_user_id) {
        UserDataBean.UserBean user = Utils.getUser();
        Log.e("initVhall", "initVhall " + user.getMobile() + "   third_user_id " + third_user_id);
        // Logs in with third_user_id and the user's mobile number; only onSuccess sets
        // isVhallLogin, while onError only logs.
        VhallSDK.login(third_user_id, user.getMobile(), new UserInfoDataSource.UserInfoCallback() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e("onSuccess", "onSuccess ");
                isVhallLogin = true;
            }

            @Override
            public void onError(int errorCode, String reason) {
                Log.e("onSuccess", "onError ");
                String s = "chengg----" + reason;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to QRCodeManager so a scan it launched with this context receives
        // its data.
        QRCodeManager.getInstance().with(mContext).onActivityResult(requestCode, resultCode, data);
    }

    private void refreshToken() {
        // Runs only when both a member token and a user id are stored; otherwise no request is
        // sent.
        if (!TextUtils.isEmpty(TokenUtils.getMemberToken()) && !TextUtils.isEmpty(Utils.getUserId())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("memberToken", TokenUtils.getMemberToken());
            params.put("memberId", Utils.getUserId());
            HttpCall.post()
                    .setContext(mContext)
                    .setParams(params)
                    .setUrl("https://api.example/treatHeartFront/rest/member/findTokenVerify.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String response, int id, BaseBean bean) {
                            // On success the stored member token is replaced by data.memberToken
                            // from the response; on failure the old token stays.
                            String memberToken = JsonUtil.GetStringByLevel(response, "data", "memberToken");
                            TokenUtils.setMemberToken(memberToken);
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);
        }
    }

}
