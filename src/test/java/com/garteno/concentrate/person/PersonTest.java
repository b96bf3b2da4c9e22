/*
 * Shared helpers for the person-centre tests, built on Robolectric's shadow dialogs and
 * activities. Some prepare files and feed picker results back into a screen, others read and
 * confirm the latest dialog's wheels and buttons. Others lay out RecyclerViews to reach rows, read
 * values from raw JSON, and order two deletions against the backend.
 */
package com.garteno.concentrate.person;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.garteno.concentrate.AppTest;
import com.garteno.concentrate.R;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the person-centre tests. */
public abstract class PersonTest extends AppTest {

    /**
     * Writes 0.png to n-1.png, each one pixel wider than the last (4x4, 5x4, ...), after making
     * sure the directory exists.
     */
    static void pictures(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            ImageIO.write(new BufferedImage(4 + i, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, i + ".png"));
        }
    }

    static void answer(Activity activity) {
        // Takes the latest Intent started for a result, runs that screen, then hands its result
        // code and Intent back to the caller.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = follow(intent);
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // Only the latest AlertDialog is searched, and only while it shows; otherwise the list is
        // empty.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            wheels(dialog.getWindow().getDecorView(), wheels);
        }
        return wheels;
    }

    /**
     * Depth-first walk, so wheels are listed in layout order and wheel 0 is the first in the
     * dialog.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void pick(int value) {
        waitFor(() -> !wheels().isEmpty());
        // A negative value leaves wheel 0 on its current choice; either way the positive button
        // confirms the dialog.
        if (value >= 0) {
            wheels().get(0).setValue(value);
        }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    static void yes() {
        // Confirms through the dialog's own lib_yes view rather than a standard AlertDialog
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_yes).performClick();
    }

    static String snackbar(Activity activity) {
        // The snackbar view may appear later, so its text is read only once it exists.
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return text(activity, android.support.design.R.id.snackbar_text);
    }

    static View row(RecyclerView list, int i) {
        // Measures and lays out the list at 1080x5000 so rows are bound before a holder is asked
        // for; a position outside the laid-out rows has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static int count(RecyclerView list) {
        // Counts adapter items, not laid-out rows, so it answers before any layout.
        return list.getAdapter().getItemCount();
    }

    /** Taps delete on both rows and confirms, the second once the stand-in has answered the first: its answer waits, unrun. */
    static void deleteBoth(RecyclerView list, String listPath, String memberId) throws InterruptedException {
        // The second delete view is taken before the first deletion changes the list.
        View second = row(list, 1).findViewById(R.id.tv_delete);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        yes();
        // Polls until the list holds at most one id: two records split into 3 parts, one into 2.
        while (post(listPath, "memberId", memberId).split("\"id\"").length > 2) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        second.performClick();
        yes();
        waitFor(() -> count(list) == 0);
    }

    static String value(String json, String key, int n) {
        // Returns the n-th string value of key: with key id and n 0, {"id":"7",...,"id":"9"} gives
        // 7. Only quoted values match, and a missing n-th value throws.
        String[] parts = json.split("\"" + key + "\":\"");
        return parts[n + 1].substring(0, parts[n + 1].indexOf('"'));
    }
}
