// Stands in for GSYVideoPlayer's player callbacks: the one the app overrides.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onQuitFullscreen(String url, Object... objects);
}
