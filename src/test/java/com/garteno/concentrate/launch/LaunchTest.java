/*
 * Checks start-up routing and the main screen's shell. The welcome screen finishes itself and
 * starts the guide on a first launch; later launches start login or main depending on whether a
 * member is logged in. The main screen swaps fragments on tab taps, renews the token, sets the
 * Vhall user id from the member, and asks for confirmation before exiting on Back.
 */
package com.garteno.concentrate.launch;

import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garteno.concentrate.R;
import com.garteno.concentrate.constant.Configs;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.GuidePageActivity;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.WelcomeActivity;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.garteno.concentrate.ui.main.HomeFragment;
import com.garteno.concentrate.ui.main.PersonFragment;
import com.qinq.library.util.TokenUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends Screen {

    /** J1: the first launch shows the guide, a tap leads to login; later launches route by session. */
    @Test
    public void guideThenRouteBySession() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        // The welcome screen finishes during its own start, so this holds right after start with
        // no waiting.
        assertTrue(welcome.isFinishing());
        GuidePageActivity guide = follow(started(welcome));
        ((ViewPager) guide.findViewById(R.id.app_vp)).getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), started(guide).getComponent().getClassName());

        // A second launch skips the guide and, with nobody logged in, starts login; after login()
        // the same launch starts main.
        assertEquals(LoginActivity.class.getName(), started(start(WelcomeActivity.class, null)).getComponent().getClassName());
        login();
        assertEquals(MainActivity.class.getName(), started(start(WelcomeActivity.class, null)).getComponent().getClassName());
    }

    /**
     * Scans the fragments the main screen has added; returns null while no PersonFragment is among
     * them, as before its tab has been opened.
     */
    private static Fragment person(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment) {
                return f;
            }
        }
        return null;
    }

    /** J8: tabs switch the shown fragment, the token is renewed, Vhall gets its user; Back asks first. */
    @Test
    public void mainShell() {
        UserDataBean.UserBean user = login();
        MainActivity main = start(MainActivity.class, null);
        // The token must now differ from the one login() stored, showing it was renewed, and
        // Configs.VhallThirdUserId must equal the member id.
        waitFor(() -> !user.getMemberToken().equals(TokenUtils.getMemberToken()) && user.getId().equals(Configs.VhallThirdUserId));

        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        ((ViewGroup) main.findViewById(R.id.v_home_tab)).getChildAt(3).performClick();
        // Child 3 of the tab bar is the person tab; the fragment is looked up on every poll
        // because it may not exist until the tab is shown.
        waitFor(() -> person(main) != null && person(main).isVisible());
        // The home fragment is hidden, not removed, so the same instance is still there to show
        // again.
        assertTrue(home.isHidden());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("是否退出程序？", snackbar(main));
        assertFalse(main.isFinishing());
        // Tapping the snackbar's action confirms the exit; find keeps the last match, the newest
        // snackbar.
        find(main.getWindow().getDecorView(), android.support.design.R.id.snackbar_action).performClick();
        assertTrue(main.isFinishing());
    }
}
