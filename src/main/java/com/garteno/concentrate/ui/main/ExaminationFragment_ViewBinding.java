/*
 * Binds ExaminationFragment's list and its right-hand title text, and routes a click on that text
 * to onViewClicked. unbind clears both fields and the listener. It throws if it is called twice.
 */
package com.garteno.concentrate.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExaminationFragment_ViewBinding implements Unbinder {
  private ExaminationFragment target;

  private View tvRightView;

  /**
   * There is no activity-style constructor, so the fragment must pass the root view it inflated as
   * source.
   */
  @UiThread
  public ExaminationFragment_ViewBinding(final ExaminationFragment target, View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because onViewClicked takes no argument here. Only one view
        // uses it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvRight = null;

    // Removing the listener breaks the link from the view to the fragment before the reference is
    // dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
