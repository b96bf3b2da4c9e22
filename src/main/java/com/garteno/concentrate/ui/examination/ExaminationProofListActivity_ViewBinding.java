/*
 * Looks up the tab strip and the pager of ExaminationProofListActivity in the given root view and
 * assigns them to its fields. unbind clears both fields and rejects a second call.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExaminationProofListActivity_ViewBinding implements Unbinder {
  private ExaminationProofListActivity target;

  /**
   * Without an explicit root, the window's decor view is used, so setContentView must already have
   * run.
   */
  @UiThread
  public ExaminationProofListActivity_ViewBinding(ExaminationProofListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationProofListActivity_ViewBinding(ExaminationProofListActivity target,
      View source) {
    this.target = target;

    // Either lookup throws when the layout lacks the id or the view has another type.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationProofListActivity target = this.target;
    // Nulling target marks the binding as cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
  }
}
