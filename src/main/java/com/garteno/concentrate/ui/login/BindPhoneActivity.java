/*
 * Links a phone number to an account identified by a WeChat key passed in the intent. Sending a
 * code starts a countdown on the code button, and the reply also tells whether the number is
 * already registered; an unregistered number reveals the hidden password panel and makes a
 * password required. Submitting posts the number, code, optional hashed password, key, and the
 * nickname and avatar path from the intent. A returned user is then logged in with the mobile and
 * password from that reply, the member token is stored, and activities other than MainActivity are
 * finished.
 */
package com.garteno.concentrate.ui.login;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.TokenUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseTitleActivity {
    private static final String TAG = "【ForgetPwdActivity】";
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_ok)
    EditText etPwdOk;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.change_btn)
    Button changeBtn;
    private String mobile;
    private String code;
    private String userPwd;
    private TimeCountUtil timer;
    /**
     * Starts true, so until a code reply says otherwise, checkParams does not ask for a password.
     */
    private boolean isRegisted = true;//是否是注册账号
    /**
     * Measured height of the password panel; the panel is hidden or shown by moving its top
     * padding between -height and 0.
     */
    private int height;
    private String key;
    private String headImgUrlPath;
    private String nickName;
    String httpCode;
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_bind_phone);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        key = getIntent().getExtras().getString("key");
        setBack();
        setTitle("绑定手机号");
        // Countdown bound to the code view, 60000 ms in total with a 1000 ms step; it is started
        // only after the server accepts a code request.
        timer = new TimeCountUtil(tvCode, 60 * 1000L, 1000L);

        // Posted so it runs after layout, when getHeight() returns the real size; read directly in
        // initView it would still be 0. A top padding of -height pushes the panel's content up out
        // of view.
        llPwd.post(new Runnable() {
            @Override
            public void run() {
                height = llPwd.getHeight();
                llPwd.setPadding(0, -height, 0, 0);
            }
        });
    }

    private void startAnim() {
        // Animates a fraction from 1 to 0 over 1500 ms, and the padding is -height times it; for a
        // height of 300 the padding goes from -300 to -150 halfway and ends at 0, sliding the
        // panel into view.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();
                llPwd.setPadding(0, -(int) (height * percent), 0, 0);
            }
        });
        animator.setDuration(1500);
        animator.start();
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Submitting reaches bindPhone only when checkParams passes; otherwise the first failing field
     * shows a snackbar.
     */
    @OnClick({R.id.iv_back, R.id.tv_code, R.id.change_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.change_btn:
                if (checkParams()) {
                    bindPhone();
                }
        }
    }

    /**
     * 判断用户输入的手机号、验证码和密码是否合法
     */
    private boolean checkParams() {
        // Checks run in order and only the first failure is shown. As a side effect mobile, code
        // and userPwd are stored in fields that bindPhone reads later; password rules apply only
        // when isRegisted is false.
        boolean valid = false;
        mobile = etMobile.getText().toString().trim();
        code = etCode.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        String pwdOk = etPwdOk.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", SnackbarUtil.WARNING).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入合法电话号码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", SnackbarUtil.WARNING).show();
        } else {
            if (!isRegisted) {
                if (TextUtils.isEmpty(userPwd)) {
                    SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", SnackbarUtil.WARNING).show();
                } else if (!VerifyUtil.isPass(userPwd)) {
                    SnackbarUtil.ShortSnackbar(etPwd, "请输入六位以上有效字符，至少包含字母、数字、特殊符号中任意两种", SnackbarUtil.WARNING).show();
                } else if (TextUtils.isEmpty(pwdOk)) {
                    SnackbarUtil.ShortSnackbar(etPwdOk, "请输入确认密码", SnackbarUtil.WARNING).show();
                } else if (!userPwd.equals(pwdOk)) {
                    SnackbarUtil.ShortSnackbar(etPwdOk, "两次输入的密码不一致", SnackbarUtil.WARNING).show();
                } else {
                    valid = true;
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 发送验证码
     */
    private void sendMsg() {
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            // No request is made while the number is empty or fails isMobileNO; the toasts above
            // cover those cases.
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("client", "1");

            HttpCall.post().setContext(this)
                    .setParams(params)
                    .setUrl("https://www.api-host.example/treatHeartFront/rest/sms/code/sendMobileCodePlatform.do")
                    .build()
                    .call(new HttpCallBack<UserDataBean>() {
                        @Override
                        public void successful(String response, int id, UserDataBean bean) {
                            timer.start();

                            UserDataBean.UserBean userBean = bean.getData();
                            // A null user or an empty mobile in the reply is read as an
                            // unregistered number, so the panel slides open and the password
                            // becomes required.
                            if (userBean == null || TextUtils.isEmpty(userBean.getMobile())) {
                                startAnim();
                                isRegisted = false;
                            } else {
                                // A registered number collapses the panel again with a posted
                                // padding change, undoing a reveal left by an earlier request.
                                llPwd.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        llPwd.setPadding(0, -height, 0, 0);
                                    }
                                });
                                isRegisted = true;
                            }
                        }

                        @Override
                        public void defeated(UserDataBean bean, Exception e, int id) {
                            // On failure the countdown is cancelled and its finish callback run at
                            // once, rather than after the full 60 seconds.
                            timer.cancel();
                            timer.onFinish();
                        }
                    }, UserDataBean.class);
        }
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        // The password is sent only when one was typed, as an MD5 hash from Md5Until; with an
        // empty field no userPwd key is sent at all.
        if (!TextUtils.isEmpty(userPwd)) {
            params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        }
        params.put("weChatKey", key);
        params.put("client", "1");
        // Nickname and avatar path are read from the intent extras at send time.
        params.put("nickName", getIntent().getExtras().getString("nickName"));
        params.put("headImgUrlPath", getIntent().getExtras().getString("headImgUrlPath"));

        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/member/updateMobilePlatform.do")
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successful(String response, int id, UserDataBean bean) {
                        UserDataBean.UserBean userBean = bean.getData();
                        // Login follows only when the reply carries a user; the user stored here
                        // is replaced again by the login reply.
                        if (userBean != null) {
                            Utils.setUser(userBean);
                            // Mobile and password come from the server's reply, not from the typed
                            // fields, and are passed to login as received with no further hashing.
                            loginIn(userBean.getMobile(), userBean.getUserPwd());
                        }
                    }

                    @Override
                    public void defeated(UserDataBean bean, Exception e, int id) {

                    }
                }, UserDataBean.class);
    }

    /**
     * 登录
     */
    private void loginIn(String mobile, String userPwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("userPwd", userPwd);
        params.put("devType", "1");
        params.put("client", "1");

        HttpCall.post().setContext(this)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/member/login.do")
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    // The user and its member token are stored before MainActivity opens, then
                    // every other tracked activity is finished so back does not return to this
                    // flow.
                    @Override
                    public void successful(String response, int id, UserDataBean bean) {
                        UserDataBean.UserBean user = bean.getData();
                        Utils.setUser(user);
                        TokenUtils.setMemberToken(user.getMemberToken());
                        skipAct(MainActivity.class);
                        ActivityPageManager.getInstance().finishActivityExcept(MainActivity.class);
                    }

                    // A failed login, like a failed bind, leaves the screen unchanged, and nothing
                    // is shown from here.
                    @Override
                    public void defeated(UserDataBean bean, Exception e, int id) {

                    }
                }, UserDataBean.class);
    }
}
