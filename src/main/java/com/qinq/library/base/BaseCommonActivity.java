package com.qinq.library.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.concentrate.R;

import butterknife.ButterKnife;

/**
 * A screen whose own layout holds the title views (include @layout/title_bar), if it has a title.
 * setContentView(int) binds the views, then calls initView() and bindEvent().
 * The title setters do nothing when the layout lacks the view they use.
 */
public abstract class BaseCommonActivity extends BaseActivity {

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentSet();
    }

    void onContentSet() {
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tv_title_name);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows iv_back; a click on it finishes the screen. */
    public void setBack() {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setRight(String text, View.OnClickListener listener) {
        TextView right = findViewById(R.id.tv_right);
        if (right != null) {
            right.setText(text);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }

    /** Shows iv_right with the image; the listener gets iv_right itself. */
    public void setRightIv(int drawableRes, View.OnClickListener listener) {
        ImageView right = findViewById(R.id.iv_right);
        if (right != null) {
            right.setImageResource(drawableRes);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(listener);
        }
    }
}
