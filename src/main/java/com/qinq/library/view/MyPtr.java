/*
 * Extends the pull-to-refresh frame so that a sideways drag starting on a registered ViewPager is
 * left to the pager. A down event records the touch point. Each later move, until a pager drag is
 * found, tests whether the drag is past touch slop, more sideways than vertical, and began inside
 * the pager on screen. Once a pager drag is found, interception stays off for the rest of the
 * gesture.
 */
package com.qinq.library.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The app's pull-to-refresh and load-more frame. A ViewPager set with setViewPager (a banner inside
 * the list) keeps its sideways drags: no pull starts while it is dragged.
 */
public class MyPtr extends PtrFrameLayout {

    /**
     * The distance in pixels a touch must move before it counts as a drag.
     */
    private final int touchSlop;
    private ViewPager viewPager;
    private float downX;
    private float downY;
    private boolean pagerDrag;

    public MyPtr(Context context) {
        this(context, null);
    }

    public MyPtr(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (viewPager != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Raw screen coordinates are used so they can be compared with the pager's
                // position from getLocationOnScreen.
                downX = ev.getRawX();
                downY = ev.getRawY();
                pagerDrag = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pagerDrag) {
                float dx = Math.abs(ev.getRawX() - downX);
                // For example, with a slop of 8, a move 20 px right and 5 px down that began
                // inside the pager is a pager drag.
                pagerDrag = dx > touchSlop && dx > Math.abs(ev.getRawY() - downY) && onPager(downX, downY);
            }
            if (pagerDrag) {
                // Returning false without calling super skips the frame's own interception for
                // this event.
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean onPager(float x, float y) {
        int[] at = new int[2];
        viewPager.getLocationOnScreen(at);
        return x >= at[0] && x < at[0] + viewPager.getWidth() && y >= at[1] && y < at[1] + viewPager.getHeight();
    }
}
