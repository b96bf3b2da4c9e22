// Stands in for the GSYVideoPlayer sample app's control video view: the plain player stand-in.
package com.example.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class SampleControlVideo extends GSYBaseVideoPlayer {
    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
