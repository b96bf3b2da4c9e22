/*
 * Builds short snackbars with custom colours. The typed overload maps a type constant to a
 * background colour with white text, then calls the colour overload, which tints the snackbar's
 * own view and message text. The caller must still call show().
 */
package com.qinq.library.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

public class SnackbarUtil {

    public static final int INFO = 1;
    public static final int CONFIRM = 2;
    public static final int WARNING = 3;
    public static final int ALERT = 4;

    /** A short snackbar, not shown yet, coloured by type: INFO blue, CONFIRM green, WARNING orange, ALERT red. */
    public static Snackbar ShortSnackbar(View view, String message, int type) {
        // Any type other than CONFIRM, WARNING or ALERT, INFO included, falls to the blue default.
        int background;
        switch (type) {
            case CONFIRM:
                // The colours are ARGB ints with alpha 0xFF, so the background is fully opaque.
                background = 0xFF4CAF50;
                break;
            case WARNING:
                background = 0xFFFF9800;
                break;
            case ALERT:
                background = 0xFFF44336;
                break;
            default:
                background = 0xFF2196F3;
                break;
        }
        return ShortSnackbar(view, message, Color.WHITE, background);
    }

    /** A short snackbar, not shown yet, with these message and background colours. */
    public static Snackbar ShortSnackbar(View view, String message, int messageColor, int backgroundColor) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View layout = snackbar.getView();
        layout.setBackgroundColor(backgroundColor);
        // The message view is looked up by the design library's id; if the layout has no such
        // view, only the background changes.
        TextView text = layout.findViewById(android.support.design.R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(messageColor);
        }
        return snackbar;
    }
}
