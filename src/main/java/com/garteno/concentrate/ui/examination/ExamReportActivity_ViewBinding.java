/*
 * Connects `ExamReportActivity` to its layout: it fills the list, pull frame and time-label
 * fields, and routes clicks on the time row to onViewClicked. unbind reverses both steps.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class ExamReportActivity_ViewBinding implements Unbinder {
  private ExamReportActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View llTimeView;

  @UiThread
  public ExamReportActivity_ViewBinding(ExamReportActivity target) {
    // With no source view, the activity's window decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamReportActivity_ViewBinding(final ExamReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so the date picker is not opened twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamReportActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
    target.tvTime = null;

    // Removing the listener stops the view from holding the activity after unbind.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
