/*
 * Walks the app by hand instead of asserting anything. It starts a local BackendServer and points
 * the app at it through the concentrate.backend property. It then follows the chain of screens
 * begun at WelcomeActivity, using next, which reads each started intent and recurses until a
 * screen starts nothing. Then show idles the main looper, prints the screen's class and the
 * visible texts that texts collects depth-first, and renders the decor view into a PNG under
 * target. If the screen reached has the guide pager, the first page is clicked and the chain is
 * followed once more.
 */
package com.garteno.concentrate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteno.concentrate.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: starts the backend stand-in, launches the launcher screen against
 * it, prints each screen reached (activity, visible texts) and writes a PNG of it; then taps the guide
 * image and shows the screen that follows.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        // Port 0 leaves the choice of port to the server. The property is set before the first
        // screen is built, as AppTest.startBackend also does.
        BackendServer backend = BackendServer.start(0);
        System.setProperty("concentrate.backend", backend.origin());
        System.out.println("backend stand-in at " + backend.origin());

        System.out.println("launch: " + WelcomeActivity.class.getName());
        Activity screen = next(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        show(screen, "start-1.png");
        // The pager is looked up on whichever screen next settled on. So the second tap and the
        // second PNG happen only when that screen holds the guide pager.
        if (screen.findViewById(R.id.app_vp) != null) {
            System.out.println("tap: the guide image");
            ((ViewPager) screen.findViewById(R.id.app_vp)).getChildAt(0).performClick();
            show(next(screen), "start-2.png");
        }
        backend.stop();
    }

    /** The screen that this one started, once it has finished (or this one if it stays). */
    private static Activity next(Activity from) {
        // Idling first lets tasks the screen posted to the main thread run, so a screen that
        // starts its successor from such a task has done so before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return from;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Each screen is created, started and resumed before its own started intent is read.
            // The recursion therefore handles chains of any length, and a class name that cannot
            // be loaded ends the run.
            return next(Robolectric.buildActivity(cls, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity screen, String png) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(decor, texts);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("texts:" + (texts.length() == 0 ? " (none)" : texts));
        // The bitmap takes the decor view's laid-out size. A width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", png).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + file);
    }

    /** Texts shown on screen, hints of empty fields in brackets. */
    private static void texts(View view, StringBuilder out) {
        // isShown also checks every ancestor, so a hidden container's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // A view with text adds that text. An empty one adds its hint in brackets, and an
            // empty one without a hint adds nothing.
            if (tv.getText().length() > 0) {
                out.append(" | ").append(tv.getText());
            } else if (tv.getHint() != null) {
                out.append(" | [").append(tv.getHint()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
