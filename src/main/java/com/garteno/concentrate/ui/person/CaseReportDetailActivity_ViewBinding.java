/*
 * Connects CaseReportDetailActivity's tvTime and rcvImg fields to the views with ids tv_time and
 * rcv_img, and sets both back to null on unbind. The one-argument constructor searches the
 * activity's whole window.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class CaseReportDetailActivity_ViewBinding implements Unbinder {
  private CaseReportDetailActivity target;

  @UiThread
  public CaseReportDetailActivity_ViewBinding(CaseReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseReportDetailActivity_ViewBinding(CaseReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so both views must
    // exist in the layout.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseReportDetailActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.rcvImg = null;
  }
}
