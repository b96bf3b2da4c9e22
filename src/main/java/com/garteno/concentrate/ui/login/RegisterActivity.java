/*
 * Registers a new member from name, mobile, SMS code and password. The code button calls sendMsg,
 * which checks the mobile, requests a code and starts a countdown on tvCode when the request
 * succeeds. The submit button runs judge, which reads and checks every field into the shared name,
 * code, mobile and userPwd fields, and then commit posts them with a hashed password and closes
 * the screen on success. commit reads only those fields, so it depends on a passing judge just
 * before it.
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.TimeCountUtil;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.util.VerifyUtil;

import java.util.HashMap;

public class RegisterActivity extends BaseTitleActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    /**
     * Built in initView on tvCode, so the code button shows the countdown.
     */
    private TimeCountUtil timer;

    private String name;
    private String code;
    private String mobile;
    private String userPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("注册");
        setBack();
        // Set with a total of 60000 ms and a step of 1000 ms; it is started only after the server
        // accepts a code request.
        timer = new TimeCountUtil(tvCode, 60000L, 1000L);
    }

    @Override
    public void bindEvent() {
        // Both the name and password fields get the same noEmoji treatment once events are bound.
        VerifyUtil.noEmoji(etName);
        VerifyUtil.noEmoji(etPwd);
    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendMsg();
                break;
            case R.id.btn_commit:
                if (judge()) {
                    commit();
                }
                break;
        }
    }

    private void sendMsg() {
        // The text is not trimmed here, and only emptiness and length are checked. Example:
        // "1380000000" (10 characters) shows "请输入合法电话号码" and sends nothing. judge later overwrites
        // mobile with a trimmed value.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (mobile.length() != 11) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("client", "1");
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.clinic.example/treatHeartFront/rest/sms/code/sendCode.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String response, int id, BaseBean bean) {
                            timer.start();
                            ToastUtils.show(bean.getMsg());
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {
                            // On a failed request the countdown is cancelled and onFinish is
                            // called directly, so its normal end-of-countdown handling also runs.
                            timer.cancel();
                            timer.onFinish();
                        }
                    }, BaseBean.class);
        }
    }

    private void commit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // Only the digest from Md5Until is sent, the same way the login screen sends a typed
        // password.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("validCode", code);
        params.put("nickName", name);
        params.put("client", "1");
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/register.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        showToast("注册成功");
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {
                    }
                }, BaseBean.class);
    }

    /**
     * Checks run in order and only the first failure is shown. Example: with all fields filled but
     * a password that fails isPass, the message is "请输入6-16位密码" and false is returned.
     */
    private boolean judge() {
        boolean flag = false;
        name = etName.getText().toString().trim();
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            SnackbarUtil.ShortSnackbar(etName, "请输入注册人姓名", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", SnackbarUtil.WARNING).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入手机验证码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", SnackbarUtil.WARNING).show();
        } else if (!VerifyUtil.isPass(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入6-16位密码", SnackbarUtil.WARNING).show();
        } else {
            flag = true;
        }
        return flag;
    }
}
