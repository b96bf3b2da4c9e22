// Stand-in for Vhall's live presenter: the live stream is a service not rebuilt, so it only hands itself to the watch screen.
package com.vhall.uilibs.watch;

import com.vhall.uilibs.Param;
import com.vhall.uilibs.chat.ChatFragment;

public class WatchLivePresenter implements WatchContract.WatchPresenter {

    public WatchLivePresenter(WatchLiveFragment liveView, ChatFragment chatView, WatchContract.WatchView watchView, Param param) {
        watchView.setPresenter(this);
    }
}
