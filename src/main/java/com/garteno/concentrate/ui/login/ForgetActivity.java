/*
 * Lets a user reset a password by phone: the code button posts the number to an SMS endpoint and
 * starts a countdown on that button, and the commit button validates the form and posts the
 * mobile, the code and an MD5 hash of the new password, closing the screen on success. State
 * passes through fields: judge fills mobile, code and userPwd from the inputs and resetPwd reads
 * them, so resetPwd must run only after judge returns true, as onClick ensures. When a user is
 * already stored, initView prefills the number and shows it as fixed text.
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
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.utils.Utils;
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

public class ForgetActivity extends BaseTitleActivity {
    /**
     * Number last read from the input; sendMsg and judge both overwrite it, and resetPwd sends
     * whatever judge left here.
     */
    private String mobile;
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
    private String code;
    private String userPwd;
    /**
     * Countdown tied to the code button; it is started only by a successful SMS request.
     */
    private TimeCountUtil timer;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    private String id;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_forget);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        setTitle("忘记密码");
        setBack();
        UserDataBean.UserBean user = Utils.getUser();
        if (user != null){
            setTitle("重置密码");
            String mobile = user.getMobile();
            etMobile.setText(mobile);
            // The edit text is hidden but still holds the number, so sendMsg and judge keep
            // reading it from etMobile while tvMobile displays it.
            etMobile.setVisibility(View.INVISIBLE);
            tvMobile.setText(mobile);
            tvMobile.setVisibility(View.VISIBLE);
        }
        // Built with 60000 ms in total and a 1000 ms step, bound to tvCode.
        timer = new TimeCountUtil(tvCode, 60000, 1000);
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.tv_code, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                //发送验证码
                sendMsg();
                break;
            case R.id.btn_commit:
                // Only a form that passes every check reaches resetPwd, which relies on the fields
                // judge has just set.
                if (judge()) {
                    resetPwd();
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendMsg() {
        // Read untrimmed here, unlike in judge; an empty number or one VerifyUtil rejects shows a
        // toast and sends nothing.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("client", "1");
            HttpCall.post()
                    .setContext(this)
                    .setParams(params)
                    .setUrl("https://www.app-server.example/treatHeartFront/rest/sms/code/sendLoginCode.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String response, int id, BaseBean bean) {
                            // The countdown begins only once the server accepts the request, and
                            // the server's message is shown.
                            timer.start();
                            ToastUtils.show(bean.getMsg());
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {
                            // Stops the countdown and runs its finish step at once instead of
                            // leaving it running after a failed request.
                            timer.cancel();
                            timer.onFinish();
                        }
                    }, BaseBean.class);
        }
    }

    /**
     * 重置密码
     */

    private void resetPwd() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)){
            params.put("id",id);
        }
        params.put("mobile", mobile);
        params.put("code", code);
        // Only the MD5 of the new password is sent; userPwd itself stays as typed.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("client", "1");
        HttpCall.post()
                .setContext(this)
                .setParams(params)
                .setUrl("https://www.app-server.example/treatHeartFront/rest/member/updateUserPwd.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String data, int id, BaseBean bean) {
                        showToast("修改成功");
                        // Closes the screen after a successful change.
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {

                    }
                }, BaseBean.class);

    }

    /**
     * 判断
     */

    private boolean judge() {
        // Checks run in order and only the first failure is reported; for example a valid number
        // with an empty code shows the code prompt and returns false without looking at the
        // passwords.
        boolean flag = false;
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", SnackbarUtil.WARNING).show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", SnackbarUtil.WARNING).show();
        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", SnackbarUtil.WARNING).show();
        } else if (!userPwd.equals(etPwdOk.getText().toString().trim())) {
            SnackbarUtil.ShortSnackbar(etPwdOk, "两次输入的密码不一致", SnackbarUtil.WARNING).show();
        } else {
            flag = true;
        }
        return flag;
    }
}
