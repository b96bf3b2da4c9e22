/*
 * Hooks the two layouts ll_1 and ll_2 of ExamTypeListActivity to its onViewClicked(View), which
 * gets the tapped view so it can tell them apart. Each view is kept so unbind can detach its
 * listener; no activity fields are set.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExamTypeListActivity_ViewBinding implements Unbinder {
  private ExamTypeListActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for it.
   */
  private View ll1View;

  private View ll2View;

  @UiThread
  public ExamTypeListActivity_ViewBinding(ExamTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamTypeListActivity_ViewBinding(final ExamTypeListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    // The debouncing listener drops clicks arriving before the current one is handled, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
