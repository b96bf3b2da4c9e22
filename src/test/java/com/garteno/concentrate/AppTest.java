package com.garteno.concentrate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.utils.Utils;
import com.google.gson.Gson;
import com.qinq.library.util.Md5Until;
import com.qinq.library.util.TokenUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in, waiting for its answers, a logged-in member, screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PASSWORD = "abc12345";
    protected static BackendServer backend;
    private static final Random RANDOM = new Random();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("concentrate.backend", backend.origin());
    }

    /** Lets the main thread run what a test's last tap left, such as ButterKnife's re-enabling of clicks. */
    @After
    public void runWhatIsLeft() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, its clock moving on, until the condition holds: the app's answers arrive
     * from other threads, and some screens load after a delay.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Posts a form to the stand-in and answers its JSON. */
    public static String post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(backend.origin() + "/treatHeartFront/" + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static String md5(String text) {
        return Md5Until.getInstance().getMD5(text);
    }

    /** A new member registered with the stand-in's SMS code, password PASSWORD; answers the mobile. */
    public static String register() {
        String mobile = "139" + (10000000 + RANDOM.nextInt(90000000));
        post("rest/sms/code/sendCode.do", "mobile", mobile, "client", "1");
        post("rest/member/register.do", "mobile", mobile, "userPwd", md5(PASSWORD), "validCode", backend.smsCode(mobile), "client", "1");
        return mobile;
    }

    /** A new member, logged in and stored as LoginActivity stores one. */
    public static UserDataBean.UserBean login() {
        String json = post("rest/member/login.do", "mobile", register(), "userPwd", md5(PASSWORD), "devType", "1", "client", "1");
        UserDataBean.UserBean user = new Gson().fromJson(json, UserDataBean.class).getData();
        Utils.setUser(user);
        TokenUtils.setMemberToken(user.getMemberToken());
        return user;
    }

    /** Starts a screen with these extras (none when null), created, started and resumed. */
    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that this intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen this one started, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view, then lets the main thread run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Bundle extras(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }
}
