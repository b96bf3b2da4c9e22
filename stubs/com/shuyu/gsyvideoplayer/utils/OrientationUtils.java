// Stands in for GSYVideoPlayer's sensor-driven screen rotation: a plain stand-in, the sensor being the device's.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    /** Whether the sensor may turn the screen; the stand-in has no sensor, so nothing turns. */
    public void setEnable(boolean enable) {
    }
}
