package com.garteno.concentrate.push;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds the member's id as the JPush alias of this device, so that pushes reach the member.
 */
public class AliasUtils {
    private static AliasUtils instance;
    private final Context context;

    private AliasUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AliasUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AliasUtils(context);
        }
        return instance;
    }

    public void setAlias(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            JPushInterface.setAlias(context, 1, userId);
        }
    }

    public void unRegisterAlias(String userId) {
        JPushInterface.deleteAlias(context, 1);
    }
}
