/*
 * Looks up the four views of ChangeDoctorResultActivity by id and assigns them to its fields,
 * failing if any view is missing or has the wrong type; unbind sets the fields back to null. No
 * click listeners are attached, so unbinding only clears fields.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ChangeDoctorResultActivity_ViewBinding implements Unbinder {
  private ChangeDoctorResultActivity target;

  @UiThread
  public ChangeDoctorResultActivity_ViewBinding(ChangeDoctorResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDoctorResultActivity_ViewBinding(ChangeDoctorResultActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDoctorResultActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvResult = null;
    target.tvContent = null;
    target.tvRemark = null;
  }
}
