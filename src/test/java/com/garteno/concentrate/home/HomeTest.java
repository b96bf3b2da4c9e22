package com.garteno.concentrate.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garteno.concentrate.AppTest;
import com.garteno.concentrate.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home area's tests: list rows, visible texts, dialogs, menus, screen results. */
abstract class HomeTest extends AppTest {

    /** Runs the main thread on for a while (delayed first loads, delayed results). */
    static void later(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen's list once it holds at least n rows. */
    static RecyclerView rows(Activity screen, int n) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        later(200);
        waitFor(() -> list.getAdapter().getItemCount() >= n);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Drags the screen's list frame up past its footer and lets go, as a finger asks for more rows. */
    static void pullUp(Activity screen) {
        View frame = screen.findViewById(R.id.rotate_header_list_view_frame);
        long t = SystemClock.uptimeMillis();
        int[] ys = {1500, 1400, -3000};
        for (int i = 0; i < 4; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 500, ys[Math.min(i, 2)], 0));
        }
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and answers the screen it started. */
    static Intent tap(Activity screen, RecyclerView list, int position) {
        row(list, position).performClick();
        return started(screen);
    }

    /** The texts of the shown text views under this view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Clicks a view of the dialog shown last. */
    static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** Opens the title-bar menu and picks an item. */
    static void menu(Activity screen, int itemId) {
        screen.findViewById(R.id.iv_right).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** Starts the screen that `caller` started for a result, lets `pick` choose there, and hands the result back. */
    static <T extends Activity> void forResult(Activity caller, Intent request, java.util.function.Consumer<T> pick) {
        T picker = follow(request);
        pick.accept(picker);
        waitFor(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** An answer of the stand-in, as JSON. */
    static JsonObject answer(String path, String... keyValues) {
        return JsonParser.parseString(post(path, keyValues)).getAsJsonObject();
    }

    /** The rows the stand-in holds in a table no app screen reads back (leave words). */
    static int count(String table) {
        try {
            Field db = BackendServer.class.getDeclaredField("db");
            db.setAccessible(true);
            Method rows = db.getType().getDeclaredMethod("table", String.class);
            rows.setAccessible(true);
            synchronized (backend) {
                return ((List<?>) rows.invoke(db.get(backend), table)).size();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
