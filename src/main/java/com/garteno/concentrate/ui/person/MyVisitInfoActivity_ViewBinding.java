/*
 * Binds MyVisitInfoActivity's eight text fields to views under a root view. Debounced taps on the
 * upload and complete buttons both go to the activity's single onViewClicked, which tells them
 * apart by the tapped view's id. unbind nulls every field, detaches both listeners, and can run
 * only once.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class MyVisitInfoActivity_ViewBinding implements Unbinder {
  private MyVisitInfoActivity target;

  /**
   * Held apart from the activity's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View tvUploadView;

  private View tvCompleteView;

  @UiThread
  public MyVisitInfoActivity_ViewBinding(MyVisitInfoActivity target) {
    // Searches the whole window, so it must run after setContentView; MyVisitInfoActivity calls
    // ButterKnife.bind(this) right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVisitInfoActivity_ViewBinding(final MyVisitInfoActivity target, View source) {
    this.target = target;

    // Reused for both clickable views; each one is stored in its own field before the variable is
    // overwritten.
    View view;
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfessionName = Utils.findRequiredViewAsType(source, R.id.tv_profession_name, "field 'tvProfessionName'", TextView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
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
    MyVisitInfoActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyName = null;
    target.tvName = null;
    target.tvProfessionName = null;
    target.tvMajorName = null;
    target.tvHospitalName = null;
    target.tvVisitTime = null;
    target.tvUpload = null;
    target.tvComplete = null;

    // Removing the listeners stops these views from holding references back to the activity.
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
