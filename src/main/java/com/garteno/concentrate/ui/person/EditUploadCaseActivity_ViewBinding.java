/*
 * Binds an EditUploadCaseActivity's views to its fields and sends clicks on its rows back to it.
 * The constructor looks up the patient-name text, patient-name row, time text, time row and image
 * list by id under a source view and assigns each one to a target field. It also attaches click
 * listeners to both rows, and each listener calls target.onViewClicked. The two row views are kept
 * here so that unbind can detach their listeners, and unbind clears every target field and can
 * succeed only once.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class EditUploadCaseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards means the bindings are already cleared.
   */
  private EditUploadCaseActivity target;

  /**
   * Kept only so unbind can remove the click listener from the patient-name row.
   */
  private View llPatientNameView;

  private View llTimeView;

  @UiThread
  public EditUploadCaseActivity_ViewBinding(EditUploadCaseActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUploadCaseActivity_ViewBinding(final EditUploadCaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    // Throws if the id is missing, and the description string names the field and the click method
    // in the error.
    view = Utils.findRequiredView(source, R.id.ll_patient_name, "field 'llPatientName' and method 'onViewClicked'");
    target.llPatientName = Utils.castView(view, R.id.ll_patient_name, "field 'llPatientName'", LinearLayout.class);
    llPatientNameView = view;
    // The debouncing listener drops repeated clicks that arrive while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUploadCaseActivity target = this.target;
    // A second unbind call throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientName = null;
    target.llPatientName = null;
    target.tvTime = null;
    target.llTime = null;
    target.rcvImg = null;

    // Clearing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    llPatientNameView.setOnClickListener(null);
    llPatientNameView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
