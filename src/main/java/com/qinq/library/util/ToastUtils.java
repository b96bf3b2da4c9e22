/*
 * Shows short toasts through the application context, so no activity is needed; a null or empty
 * message, or no context, shows nothing.
 */
package com.qinq.library.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.qinq.library.base.BaseApplication;

public class ToastUtils {

    /** A short toast, through the application context. */
    public static void show(String msg) {
        if (BaseApplication.getContext() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
