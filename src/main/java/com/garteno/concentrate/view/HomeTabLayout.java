/*
 * Builds four equal-width text tabs in code and keeps the 1-based number of the selected tab in
 * current. mark() recolors every tab from that number, so it runs once the tabs are added and
 * again after each tap.
 */
package com.garteno.concentrate.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.concentrate.R;

/**
 * Bottom tab bar of the main screen: tabs 1..4 are home, lecture, examination and person.
 * Tab 1 starts selected; a tap marks its tab and tells the listener.
 */
public class HomeTabLayout extends LinearLayout {
    private static final String[] TITLES = {"首页", "讲堂", "检测", "我的"};

    private OnTabSelectListener listener;
    private int current = 1;

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final local so that each click listener keeps its own 1-based tab
            // number while i keeps changing.
            final int tab = i + 1;
            TextView tv = new TextView(context);
            tv.setText(TITLES[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told after the recolor, even when the tapped tab was already
                    // selected.
                    current = tab;
                    mark();
                    if (listener != null) {
                        listener.select(tab);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar evenly between the tabs.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mark();
    }

    private void mark() {
        // Child index i is tab i + 1; for example, with current 3 only the third child gets
        // colorPrimary and the rest turn gray.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 1 == current
                    ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
        }
    }

    /**
     * A null listener is allowed; taps then only recolor.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectListener {
        void select(int tab);
    }
}
