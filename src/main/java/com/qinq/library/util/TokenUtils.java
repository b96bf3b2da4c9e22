package com.qinq.library.util;

import com.qinq.library.base.BaseApplication;

/**
 * The member token of the logged-in user, kept across launches. HttpCall sends it as memberToken.
 */
public class TokenUtils {

    private static final String KEY = "memberToken";

    public static String getMemberToken() {
        return BaseApplication.getContext() == null ? null
                : SharePreferenceUtil.readString(BaseApplication.getContext(), KEY);
    }

    public static void setMemberToken(String memberToken) {
        if (BaseApplication.getContext() != null) {
            SharePreferenceUtil.writeString(BaseApplication.getContext(), KEY, memberToken);
        }
    }
}
