// Stand-in for Vhall's watch contract: the screen the presenter drives, and the presenter type.
package com.vhall.uilibs.watch;

import android.app.Activity;

public interface WatchContract {

    interface WatchView {

        void showToast(String toast);

        void showToast(int toast);

        Activity getActivity();

        int changeOrientation();

        void setPresenter(WatchPresenter presenter);
    }

    interface WatchPresenter {
    }
}
