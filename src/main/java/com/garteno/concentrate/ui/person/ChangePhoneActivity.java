/*
 * Changes the user's phone number in two steps. Tapping tv_code validates the number and requests
 * an SMS code, starting a countdown only once the server accepts. Tapping btn_commit runs judge,
 * which stores the trimmed number, password and code in fields. updateMobile then posts them with
 * the password MD5-hashed. On success it saves the new number into the cached user, returns
 * RESULT_OK and finishes.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

public class ChangePhoneActivity extends BaseTitleActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Written untrimmed by sendMsg and trimmed by judge. updateMobile sends whatever judge stored
     * last.
     */
    private String mobile;
    private TimeCountUtil timer;
    private String code;
    private String userPwd;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_phone);
    }

    @Override
    public void initView() {
        setTitle("修改手机号");
        setBack();
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown on tvCode.
        timer = new TimeCountUtil(tvCode, 60000, 1000);
    }


    @OnClick({R.id.btn_commit, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // judge must run first, because it fills the mobile, code and userPwd fields that
                // updateMobile reads.
                if (judge()) {
                    updateMobile();
                }
                break;
            case R.id.tv_code:
                sendMsg();
                break;
            default:
                break;
        }
    }

    private void sendMsg() {
        // Emptiness is checked before format. Either failure shows a toast and sends no request.
        mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入电话号码");
            return;
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            ToastUtils.show("请输入合法电话号码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        params.put("mobile", mobile);
        params.put("client", "1");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.heartclinic.example/treatHeartFront/rest/sms/code/sendMobileCode.do").build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int requestCode, BaseBean returnModel) {
                        // The countdown starts only after the server accepts the send, and the
                        // toast shows the server's message.
                        timer.start();
                        ToastUtils.show(returnModel.getMsg());
                    }

                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int requestCode) {
                        // cancel stops the ticks, and onFinish is called directly to run the
                        // timer's end-of-countdown handling at once.
                        timer.cancel();
                        timer.onFinish();
                    }
                }, BaseBean.class);
    }

    private void updateMobile() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        params.put("mobile", mobile);
        params.put("code", code);
        // Only the MD5 hash of the password is sent. The plain value stays in userPwd.
        params.put("userPwd", Md5Until.getInstance().getMD5(userPwd));
        params.put("client", "1");
        HttpCall.post().setContext(this).setParams(params)
                .setUrl("https://api.heartclinic.example/treatHeartFront/rest/member/updateMobile.do").build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int requestCode, BaseBean returnModel) {
                        // Updates the locally stored user so that later reads of Utils.getUser see
                        // the new number. This expects getUser to return a user.
                        UserDataBean.UserBean user = Utils.getUser();
                        user.setMobile(mobile);
                        Utils.setUser(user);
                        // RESULT_OK tells the calling screen that the number was changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void defeated(BaseBean baseBean, Exception e, int requestCode) {

                    }
                }, BaseBean.class);
    }

    private boolean judge() {
        boolean result = false;
        // All three inputs are trimmed and stored before any check, so updateMobile sends these
        // exact values.
        code = etCode.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        userPwd = etPwd.getText().toString().trim();

        // Checks run in order: empty number, number format, empty password, empty code. Only the
        // first failure shows a warning and result stays false. For example, a valid number with
        // an empty password shows "请输入密码" and returns false.
        if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入电话号码", SnackbarUtil.WARNING).show();

        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入正确电话号码", SnackbarUtil.WARNING).show();

        } else if (TextUtils.isEmpty(userPwd)) {
            SnackbarUtil.ShortSnackbar(etPwd, "请输入密码", SnackbarUtil.WARNING).show();

        } else if (TextUtils.isEmpty(code)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入验证码", SnackbarUtil.WARNING).show();

        } else {
            result = true;
        }
        return result;
    }


    @Override
    public void bindEvent() {

    }
}
