package com.qinq.library.base;

import android.view.View;
import android.widget.LinearLayout;

import com.garteno.concentrate.R;

/**
 * A screen under the library title bar (layout title_bar): setContentView(int) puts the bar above
 * the screen's layout, binds the views, then calls initView() and bindEvent().
 */
public abstract class BaseTitleActivity extends BaseCommonActivity {

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.title_bar, root);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        onContentSet();
    }
}
