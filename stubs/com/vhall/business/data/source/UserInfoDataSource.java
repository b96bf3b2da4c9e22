// Stand-in for Vhall's user source: holds the sign-in callback type.
package com.vhall.business.data.source;

import com.vhall.business.data.UserInfo;

public interface UserInfoDataSource {

    interface UserInfoCallback {

        void onSuccess(UserInfo userInfo);

        void onError(int errorCode, String reason);
    }
}
