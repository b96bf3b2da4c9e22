package com.garteno.concentrate.launch;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garteno.concentrate.AppTest;

import static org.robolectric.Shadows.shadowOf;

/** Typing into and tapping a screen's views, and reading its snackbar. */
abstract class Screen extends AppTest {

    /** A mobile number no member has yet. */
    static String newMobile() {
        return "137" + (10000000 + new java.util.Random().nextInt(90000000));
    }

    /** The text of the snackbar shown on this screen, or null. */
    static String snackbar(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View text = find(screen.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** The last view with this id in the tree (a newer snackbar comes after older ones). */
    static View find(View view, int id) {
        View found = view.getId() == id ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), id);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }
}
