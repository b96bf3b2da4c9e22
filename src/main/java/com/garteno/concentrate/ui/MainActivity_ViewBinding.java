/*
 * Looks up the two views MainActivity needs under a root view and stores them into its fields,
 * then clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the layout is set.
 */
package com.garteno.concentrate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.garteno.concentrate.view.HomeTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.vHomeTab = Utils.findRequiredViewAsType(source, R.id.v_home_tab, "field 'vHomeTab'", HomeTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.flMain = null;
    target.vHomeTab = null;
  }
}
