/*
 * Exercises the account journeys on the login screens: registering with an SMS code, logging in
 * with a right or wrong password or a blank field, signing in with WeChat and binding a phone, and
 * resetting a forgotten password. Each test types and clicks through Screen's helpers, waits for
 * the screen to finish or a message to appear, and checks which screen was started. It also checks
 * what the stored user holds, or what a direct login call to the backend answers. Mobiles come
 * from newMobile or register, so tests do not run into each other's accounts.
 */
package com.garteno.concentrate.launch;

import android.os.Looper;
import android.view.View;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.login.BindPhoneActivity;
import com.garteno.concentrate.ui.login.ForgetActivity;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.garteno.concentrate.ui.login.RegisterActivity;
import com.garteno.concentrate.utils.Utils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends Screen {

    /**
     * Differs from PASSWORD, so the final login can only succeed if the reset really replaced the
     * old password.
     */
    private static final String NEW_PASSWORD = "xyz98765";

    /** J2: register from the login screen with the code the stand-in sent; then that member, under the given name, logs in. */
    @Test
    public void registerWithSmsCode() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity screen = follow(started(login));
        String mobile = newMobile();
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.et_mobile, mobile);
        click(screen, R.id.tv_code);
        // Waiting for the code button to disable makes sure the code request has gone out before
        // the issued code is read from the backend.
        waitFor(() -> !screen.findViewById(R.id.tv_code).isEnabled());
        type(screen, R.id.et_code, backend.smsCode(mobile));
        type(screen, R.id.et_pwd, PASSWORD);
        click(screen, R.id.btn_commit);
        waitFor(screen::isFinishing);
        assertEquals("注册成功", toast());
        // The server's login expects the MD5 of the password; calling it directly confirms the new
        // account and its nickname without going through the app.
        String answer = post("rest/member/login.do", "mobile", mobile, "userPwd", md5(PASSWORD));
        assertTrue(answer, answer.contains("\"result\":1") && answer.contains("\"nickName\":\"张三\""));
    }

    /** J3: phone and password log in, store the member and open the main screen. */
    @Test
    public void logIn() {
        String mobile = register();
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // Utils.getUser holds the logged-in member, so its mobile shows the login stored the right
        // account.
        assertEquals(mobile, Utils.getUser().getMobile());
    }

    @Test
    public void wrongPasswordRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, register());
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.btn_login);
        // The wrong-password message comes from the server, so it is polled for as a toast, unlike
        // the blank-field check below, which reads a snackbar straight after the click.
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(started(login));
        assertNull(Utils.getUser());
    }

    @Test
    public void emptyFieldRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_mobile, newMobile());
        click(login, R.id.btn_login);
        // The blank password is caught before any request: the snackbar is there right after the
        // click, and nothing is started.
        assertEquals("请输入密码", snackbar(login));
        assertNull(started(login));
    }

    /** J4: WeChat sign-in of a new account binds a phone with a password; the next sign-in goes straight in. */
    @Test
    public void weChatThenBindPhone() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.iv_wx_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = follow(started(login));
        // a phone that has an account needs no password: the block stays hidden
        View pwd = bind.findViewById(R.id.ll_pwd);
        // register gives a phone that already has an account, the case where the password block
        // must stay hidden.
        type(bind, R.id.et_mobile, register());
        click(bind, R.id.tv_code);
        waitFor(() -> !bind.findViewById(R.id.tv_code).isEnabled());
        // Advancing the main looper 61 seconds runs the clock past the code countdown, so the code
        // button works again for the second number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // A negative top padding is how the password block is kept out of view.
        assertTrue(pwd.getPaddingTop() < 0);
        String mobile = newMobile();
        type(bind, R.id.et_mobile, mobile);
        click(bind, R.id.tv_code);
        waitFor(() -> !bind.findViewById(R.id.tv_code).isEnabled());
        type(bind, R.id.et_code, backend.smsCode(mobile));
        click(bind, R.id.change_btn);
        // For a new phone the password is required, so binding without one is refused in a
        // snackbar before any request.
        assertEquals("请输入密码", snackbar(bind));
        type(bind, R.id.et_pwd, PASSWORD);
        type(bind, R.id.et_pwd_ok, PASSWORD);
        click(bind, R.id.change_btn);
        // Both the stored member and the finishing screen are awaited, since the bind completes
        // through a request.
        waitFor(() -> Utils.getUser() != null && bind.isFinishing());
        assertEquals(MainActivity.class.getName(), started(bind).getComponent().getClassName());
        assertEquals(mobile, Utils.getUser().getMobile());

        // Forgetting the stored member sends the next WeChat sign-in through the login screen
        // again; the account is now bound, so it goes straight to the main screen with no bind
        // step.
        Utils.removUser();
        LoginActivity again = start(LoginActivity.class, null);
        click(again, R.id.iv_wx_login);
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /** J5: a forgotten password is replaced with the SMS code once typed twice alike; the new one logs in. */
    @Test
    public void forgottenPassword() {
        String mobile = register();
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget);
        ForgetActivity forget = follow(started(login));
        type(forget, R.id.et_mobile, mobile);
        click(forget, R.id.tv_code);
        waitFor(() -> !forget.findViewById(R.id.tv_code).isEnabled());
        type(forget, R.id.et_code, backend.smsCode(mobile));
        type(forget, R.id.et_pwd, NEW_PASSWORD);
        // A trailing 0 makes the confirmation differ, so the mismatch snackbar shows and nothing
        // is sent.
        type(forget, R.id.et_pwd_ok, NEW_PASSWORD + "0");
        click(forget, R.id.btn_commit);
        assertEquals("两次输入的密码不一致", snackbar(forget));
        type(forget, R.id.et_pwd_ok, NEW_PASSWORD);
        click(forget, R.id.btn_commit);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", toast());
        // Only the new password is tried, with its MD5, as the server expects.
        assertTrue(post("rest/member/login.do", "mobile", mobile, "userPwd", md5(NEW_PASSWORD)).contains("\"result\":1"));
    }
}
