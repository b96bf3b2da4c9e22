package com.garteno.concentrate.utils;

import android.text.TextUtils;

import com.garteno.concentrate.entity.UserDataBean;
import com.google.gson.Gson;
import com.qinq.library.base.BaseApplication;
import com.qinq.library.util.JsonUtil;
import com.qinq.library.util.SharePreferenceUtil;
import com.qinq.library.util.TokenUtils;

/**
 * The logged-in member, kept across launches.
 */
public class Utils {
    private static final String KEY = "user";

    public static void setUser(UserDataBean.UserBean user) {
        SharePreferenceUtil.writeString(BaseApplication.getContext(), KEY, user == null ? null : new Gson().toJson(user));
    }

    /** The stored member, or null when logged out. */
    public static UserDataBean.UserBean getUser() {
        String json = SharePreferenceUtil.readString(BaseApplication.getContext(), KEY);
        return TextUtils.isEmpty(json) ? null : JsonUtil.jsonToBean(json, UserDataBean.UserBean.class);
    }

    /** The member's id, or null when logged out. */
    public static String getUserId() {
        UserDataBean.UserBean user = getUser();
        return user == null ? null : user.getId();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    /** The member token that login stores. */
    public static String getToken() {
        return TokenUtils.getMemberToken();
    }

    public static void removUser() {
        setUser(null);
    }
}
