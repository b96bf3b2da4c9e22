/*
 * Connects HealthAssessActivity's five input fields and its commit button to the views with
 * matching ids under a root view, and routes commit clicks through a debounced listener to the
 * activity's onClick. The button view is kept so unbind can remove its listener, and unbind nulls
 * each bound field and may run only once.
 */
package com.garteno.concentrate.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class HealthAssessActivity_ViewBinding implements Unbinder {
  private HealthAssessActivity target;

  private View view2131296320;

  @UiThread
  public HealthAssessActivity_ViewBinding(HealthAssessActivity target) {
    // Binds against the window's decor view, which needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAssessActivity_ViewBinding(final HealthAssessActivity target, View source) {
    this.target = target;

    View view;
    target.etPressHigh = Utils.findRequiredViewAsType(source, R.id.et_press_high, "field 'etPressHigh'", EditText.class);
    target.etPressLow = Utils.findRequiredViewAsType(source, R.id.et_press_low, "field 'etPressLow'", EditText.class);
    target.etBloodOxygen = Utils.findRequiredViewAsType(source, R.id.et_blood_oxygen, "field 'etBloodOxygen'", EditText.class);
    target.etBloodSugar = Utils.findRequiredViewAsType(source, R.id.et_blood_sugar, "field 'etBloodSugar'", EditText.class);
    target.etHeartRate = Utils.findRequiredViewAsType(source, R.id.et_heart_rate, "field 'etHeartRate'", EditText.class);
    // The commit button is fetched once, cast for btnCommit and kept in view2131296320 for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAssessActivity target = this.target;
    // Throws on a repeated unbind, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPressHigh = null;
    target.etPressLow = null;
    target.etBloodOxygen = null;
    target.etBloodSugar = null;
    target.etHeartRate = null;
    target.btnCommit = null;

    // Dropping the listener releases its reference to the activity.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
  }
}
