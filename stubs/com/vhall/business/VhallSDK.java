// Stand-in for the Vhall live service sign-in: every login succeeds and logout has nothing to end.
package com.vhall.business;

import com.vhall.business.data.UserInfo;
import com.vhall.business.data.source.UserInfoDataSource;

public class VhallSDK {

    public static void login(String account, String password, UserInfoDataSource.UserInfoCallback callback) {
        callback.onSuccess(new UserInfo());
    }

    public static void logout() {
    }
}
