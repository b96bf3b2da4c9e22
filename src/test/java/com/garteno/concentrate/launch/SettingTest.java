/*
 * Covers two settings actions for a logged-in member: changing the password through the reset
 * screen with the stored mobile already filled in, and logging out after a confirmation dialog.
 * The password change is checked by a direct login to the backend with the MD5 of the new
 * password. Logout is checked through the cleared stored user and the login screen being started.
 */
package com.garteno.concentrate.launch;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.login.ForgetActivity;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.garteno.concentrate.ui.person.SettingActivity;
import com.garteno.concentrate.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTest extends Screen {

    /** J6: Settings → change password: the stored mobile is used, the SMS code sets the new password. */
    @Test
    public void changePassword() {
        UserDataBean.UserBean user = login();
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.ll_change_pwd);
        ForgetActivity forget = follow(started(setting));
        // The mobile is shown as fixed text, not typed, so the code is then fetched for the stored
        // member's mobile.
        assertEquals(user.getMobile(), ((TextView) forget.findViewById(R.id.tv_mobile)).getText().toString());
        click(forget, R.id.tv_code);
        waitFor(() -> !forget.findViewById(R.id.tv_code).isEnabled());
        type(forget, R.id.et_code, backend.smsCode(user.getMobile()));
        type(forget, R.id.et_pwd, "new12345");
        type(forget, R.id.et_pwd_ok, "new12345");
        click(forget, R.id.btn_commit);
        waitFor(forget::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(post("rest/member/login.do", "mobile", user.getMobile(), "userPwd", md5("new12345")).contains("\"result\":1"));
    }

    /** J7: log out after confirming: the member is forgotten and the login screen opens. */
    @Test
    public void logOut() {
        login();
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.ll_logout);
        // ShadowDialog.getLatestDialog returns the dialog the logout click just showed, whose
        // message and yes button are read by id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你是否确定注销当前账户？", ((TextView) dialog.findViewById(R.id.lib_message)).getText().toString());
        View yes = dialog.findViewById(R.id.lib_yes);
        // Confirming clears the user and finishes settings within the click, so the checks follow
        // with no wait.
        yes.performClick();
        assertNull(Utils.getUser());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(setting).getComponent().getClassName());
    }
}
