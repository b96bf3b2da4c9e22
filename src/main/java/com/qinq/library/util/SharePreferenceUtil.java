package com.qinq.library.util;

import android.content.Context;

public class SharePreferenceUtil {

    private static final String FILE = "qinq_library";

    public static void writeString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored text, or null when the key was never written. */
    public static String readString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
