/*
 * Connects GuidePageActivity's annotated fields and click handler to its layout views, and undoes
 * that in unbind. The constructor looks up each id, casts it and assigns it to the target; unbind
 * clears the same fields and may run only once.
 */
package com.garteno.concentrate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class GuidePageActivity_ViewBinding implements Unbinder {
    private GuidePageActivity target;

    private View view2131296320;

    @UiThread
    public GuidePageActivity_ViewBinding(GuidePageActivity target) {
        // Uses the window decor view as the lookup root, so this must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuidePageActivity_ViewBinding(final GuidePageActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.app_vp, "field 'viewPager'", ViewPager.class);
        // The required lookups fail with a message naming the field if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        // Kept so unbind can detach the listener from the same button.
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidePageActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.btnCommit = null;
        target.layoutPoint = null;

        view2131296320.setOnClickListener(null);
        view2131296320 = null;
    }
}
