/*
 * Looks up the seven text views of ExamineProofInfoActivity under a root view and stores them into
 * its fields; there are no click listeners here, so unbind only nulls those fields. Every lookup
 * is required, so a layout lacking any of these ids fails at bind time rather than later when text
 * is set.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExamineProofInfoActivity_ViewBinding implements Unbinder {
  private ExamineProofInfoActivity target;

  @UiThread
  public ExamineProofInfoActivity_ViewBinding(ExamineProofInfoActivity target) {
    // With the decor view as root, binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineProofInfoActivity_ViewBinding(ExamineProofInfoActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.tvIdcode = Utils.findRequiredViewAsType(source, R.id.tv_idcode, "field 'tvIdcode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineProofInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvPrice = null;
    target.tvPatient = null;
    target.tvIdcode = null;
    target.tvPhone = null;
    target.tvState = null;
  }
}
