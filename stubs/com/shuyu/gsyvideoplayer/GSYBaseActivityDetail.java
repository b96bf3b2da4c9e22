// Stands in for GSYVideoPlayer's detail-page activity base: an AppCompatActivity holding the player and its rotation helper.
package com.shuyu.gsyvideoplayer;

import android.support.v7.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {
    protected OrientationUtils orientationUtils;

    /** Readies the rotation helper, enabled as getDetailOrientationRotateAuto says. */
    public void initVideo() {
        if (orientationUtils == null) {
            orientationUtils = new OrientationUtils();
        }
        orientationUtils.setEnable(getDetailOrientationRotateAuto());
    }

    /** Applies getGSYVideoOptionBuilder to getGSYVideoPlayer. */
    public abstract void initVideoBuilderMode();

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** Called when the player's full-screen control is used; the plain player has none. */
    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
