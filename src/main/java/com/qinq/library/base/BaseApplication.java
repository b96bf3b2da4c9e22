package com.qinq.library.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the helpers that take none (ToastUtils, TokenUtils).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
