/*
 * Tests the profile tab of the main shell, the personal information editor and the phone change
 * flow, each after login(). Edits are made through the screens and then checked on the backend
 * with post(). The phone change is also checked against the locally stored user.
 */
package com.garteno.concentrate.person;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.person.*;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J35 profile summary, J36 personal information, J37 changing the phone. */
public class ProfileTest extends PersonTest {

    @Test
    public void profileSummaryCustomerServiceAndAboutUs() {
        UserDataBean.UserBean user = login();
        // setup() runs the shell through create, start and resume; the controller is kept so it
        // can be recreated below.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        ViewGroup tabs = main.findViewById(R.id.v_home_tab);
        // Tab index 3 opens the profile page.
        tabs.getChildAt(3).performClick();
        waitFor(() -> "400-820-1234".equals(text(main, R.id.tv_kefu_mobile)) && !text(main, R.id.tv_name).isEmpty());
        assertEquals(user.getNickName(), text(main, R.id.tv_name));
        assertEquals("身份：患者用户", text(main, R.id.tv_identity));
        click(main, R.id.fl_kefu);
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial Intent carries the service number as a tel: URI.
        assertEquals("tel:400-820-1234", dial.getDataString());
        click(main, R.id.fl_about_us);
        Intent about = started(main);
        assertEquals("关于我们", about.getStringExtra("title"));
        assertTrue(about.getStringExtra("url").endsWith("?code=2"));
        // Recreated (as on rotation), the shell holds its new home tab alone.
        shell.recreate();
        // Only BaseFragment instances are counted, so other fragments the framework keeps don't
        // affect the check.
        assertEquals(1, shell.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count());
    }

    @Test
    public void personalInformationIsSaved() throws Exception {
        UserDataBean.UserBean user = login();
        pictures(1);
        EditPersonActivity edit = start(EditPersonActivity.class, null);
        assertEquals(user.getMobile(), text(edit, R.id.tv_phone));
        click(edit, R.id.ll_head);
        // answer() returns the picked image to the editor as its result.
        answer(edit);
        type(edit, R.id.et_name, "老周");
        type(edit, R.id.et_age, "58");
        click(edit, R.id.tv_sex);
        // Wheel value 0 selects the entry shown as 男, which the backend stores as sex 1.
        pick(0);
        assertEquals("男", text(edit, R.id.tv_sex));
        click(edit, R.id.tv_right);
        waitFor(edit::isFinishing);
        String json = post("rest/member/findMember.do", "id", user.getId());
        assertTrue(json, json.contains("\"nickName\":\"老周\"") && json.contains("\"age\":\"58\"") && json.contains("\"sex\":\"1\""));
        // The avatar upload is checked by the PatientHeadInfo text in the member JSON, not by file
        // content.
        assertTrue(json, json.contains("PatientHeadInfo"));
    }

    @Test
    public void boundPhoneIsChangedWithTheSmsCode() {
        UserDataBean.UserBean user = login();
        EditPersonActivity edit = start(EditPersonActivity.class, null);
        click(edit, R.id.ll_phone);
        // The phone screen is opened for a result, and its Intent is needed later to return it.
        Intent intent = shadowOf(edit).getNextStartedActivityForResult().intent;
        ChangePhoneActivity change = follow(intent);
        // Replaces the first three characters with 137; a current number that already starts with
        // 137 comes out unchanged.
        String mobile = "137" + user.getMobile().substring(3);
        type(change, R.id.et_mobile, mobile);
        click(change, R.id.tv_code);
        waitFor(() -> "验证码已发送".equals(toast()));
        // The code is read from the backend for that number.
        type(change, R.id.et_code, backend.smsCode(mobile));
        type(change, R.id.et_pwd, PASSWORD);
        click(change, R.id.btn_commit);
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // The result is delivered by hand with no data Intent, so the new number shown must come
        // from state other than the result.
        shadowOf(edit).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(mobile, text(edit, R.id.tv_phone));
        assertEquals(mobile, Utils.getUser().getMobile());
        // Logging in with the new number and the md5 of the password must return result 1.
        assertTrue(post("rest/member/login.do", "mobile", mobile, "userPwd", md5(PASSWORD)).contains("\"result\":1"));
    }
}
