/*
 * Signs a member in either with phone and password or through the WEIXIN platform profile from
 * UMShareAPI. The button path runs judge to read and check the fields, then loginIn sends the
 * mobile and the Md5Until digest of the password. The WEIXIN path goes getPlatformInfo, then
 * umAuthListener.onComplete, then otherLoginByKey; the server either returns a user with a mobile,
 * which goes through loginIn, or the app opens BindPhoneActivity. loginIn stores the user and
 * token, opens MainActivity and finishes this screen.
 */
package com.garteno.concentrate.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseCommonActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TokenUtils;
import com.qinq.library.util.VerifyUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseCommonActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Filled by judge and read right after by the login button case; judge must run first.
     */
    private String mobile;
    private String userPwd;

    /**
     * Set on the first WEIXIN tap; onActivityResult fetches its own instance through
     * UMShareAPI.get.
     */
    private UMShareAPI umShareAPI;

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            String uid = map.get("uid");
            String openId = map.get("openid");
            String unionId = map.get("unionid");
            String accessToken = map.get("access_token");
            String refreshToken = map.get("refresh_token");
            String expiresIn = map.get("expires_in");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            // The platform uid becomes the weChatKey for the lookup; name and icon url are carried
            // along only for the bind-phone screen.
            otherLoginByKey(uid, name, iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showToast("登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showToast("登录取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void bindEvent() {
    }

    @OnClick({R.id.tv_register, R.id.btn_login, R.id.iv_wx_login, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                skipAct(RegisterActivity.class);
                break;
            case R.id.btn_login:
                if (judge()) {
                    // The typed password is hashed before sending, so the server compares digests,
                    // not plain text.
                    loginIn(mobile, Md5Until.getInstance().getMD5(userPwd));
                }
                break;
            case R.id.iv_wx_login:
                umShareAPI = UMShareAPI.get(mContext);
                umShareAPI.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.tv_forget:
                skipAct(ForgetActivity.class);
                break;
        }

    }

    private void otherLoginByKey(final String key, final String nickName, final String headImgUrlPath) {
        HashMap<String, String> params = new HashMap<>();
        params.put("weChatKey", key);
        params.put("client", "1");
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/findLoginPlatform.do")
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successful(String response, int id, UserDataBean bean) {
                        UserDataBean.UserBean user = bean.getData();
                        // A null user or an empty mobile means no phone is linked to this key yet.
                        // The key, nickname and head image path are then passed to
                        // BindPhoneActivity to finish sign-up.
                        if (user == null || TextUtils.isEmpty(user.getMobile())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key", key);
                            bundle.putString("nickName", nickName);
                            bundle.putString("headImgUrlPath", headImgUrlPath);
                            skipAct(BindPhoneActivity.class, bundle);
                        } else {
                            // The server-supplied userPwd is passed on unchanged, unlike the
                            // button path, which hashes the typed password first.
                            loginIn(user.getMobile(), user.getUserPwd());
                        }
                    }

                    @Override
                    public void defeated(UserDataBean bean, Exception e, int id) {
                    }
                }, UserDataBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the platform sign-in started by getPlatformInfo can
        // report back to umAuthListener.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    private void loginIn(final String mobile, final String userPwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userPwd", userPwd);
        params.put("devType", "1");
        params.put("client", "1");
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/login.do")
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successful(String response, int id, UserDataBean bean) {
                        // On success the user and member token are saved before MainActivity
                        // opens; finishing keeps back from returning to the login screen.
                        UserDataBean.UserBean user = bean.getData();
                        Log.e("loginIn", "loginIn " + user.getId());
                        Utils.setUser(user);
                        TokenUtils.setMemberToken(user.getMemberToken());
                        skipAct(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void defeated(UserDataBean bean, Exception e, int id) {
                    }
                }, UserDataBean.class);
    }


    /**
     * Checks run in order and only the first failure is shown. Example: an empty mobile shows
     * "请输入电话号码" and returns false without checking the password. Both fields are trimmed and
     * stored even when a check fails.
     */
    private boolean judge() {
        boolean flag = false;
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", SnackbarUtil.WARNING).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", SnackbarUtil.WARNING).show();
        } else {
            flag = true;
        }
        return flag;
    }
}
