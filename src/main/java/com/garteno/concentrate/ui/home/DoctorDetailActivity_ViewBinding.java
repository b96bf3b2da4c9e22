/*
 * Connects DoctorDetailActivity's annotated fields and click handler to the views of a layout. The
 * one-argument constructor searches the activity's decor view; the two-argument one looks up each
 * required id in source, casts it to the field's type and stores it, failing with a message that
 * names the field if a view is absent. The apply and consult views get debouncing listeners that
 * both call onViewClicked, and are kept so unbind can detach them.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.garteno.concentrate.view.MyFlowLayout;
import com.qinq.library.view.CustomCircleIv;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the consult button has no field in the
   * activity.
   */
  private View tvApplyView;
  private View tvConsultView;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomCircleIv.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vFlow = Utils.findRequiredViewAsType(source, R.id.v_flow, "field 'vFlow'", MyFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_consult, "method 'onViewClicked'");
    tvConsultView = view;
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
    DoctorDetailActivity target = this.target;
    // target is nulled first, so unbind works once and a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMajor = null;
    target.tvHospital = null;
    target.tvContent = null;
    target.vFlow = null;

    // Clearing the listeners drops their reference to the activity held by the anonymous classes.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvConsultView.setOnClickListener(null);
    tvConsultView = null;
  }
}
