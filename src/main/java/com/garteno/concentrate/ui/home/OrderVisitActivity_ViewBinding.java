/*
 * Connects OrderVisitActivity's annotated views to a layout, and routes clicks on the package,
 * patient, visit-time and submit views to its onViewClicked. Each of those four clickable views is
 * also kept in a field of this object, so unbind can remove the listener it set. The one-argument
 * constructor searches the activity window's decor view. unbind nulls the activity's view fields,
 * then clears and drops the four listener references. It works once; a second call throws
 * IllegalStateException.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class OrderVisitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where setting it to null marks the bindings as
   * cleared.
   */
  private OrderVisitActivity target;

  private View flPickGroupView;
  private View flPickPatientView;
  private View flVisitTimeView;
  private View tvCommitView;

  @UiThread
  public OrderVisitActivity_ViewBinding(OrderVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderVisitActivity_ViewBinding(final OrderVisitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: fetched as a plain View, then cast into the activity field
    // and also kept in this object's own field.
    View view;
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvTechnical = Utils.findRequiredViewAsType(source, R.id.tv_technical, "field 'tvTechnical'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
    target.tvMenuInfo = Utils.findRequiredViewAsType(source, R.id.tv_menu_info, "field 'tvMenuInfo'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.fl_pick_group, "field 'flPickGroup' and method 'onViewClicked'");
    target.flPickGroup = Utils.castView(view, R.id.fl_pick_group, "field 'flPickGroup'", FrameLayout.class);
    flPickGroupView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. doClick passes
    // the view to onViewClicked, which switches on its id to open the package screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llPatient = Utils.findRequiredViewAsType(source, R.id.ll_patient, "field 'llPatient'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_pick_patient, "field 'flPickPatient' and method 'onViewClicked'");
    target.flPickPatient = Utils.castView(view, R.id.fl_pick_patient, "field 'flPickPatient'", FrameLayout.class);
    flPickPatientView = view;
    // Same routing; this view's id makes onViewClicked open the patient list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_visit_time, "field 'flVisitTime' and method 'onViewClicked'");
    target.flVisitTime = Utils.castView(view, R.id.fl_visit_time, "field 'flVisitTime'", FrameLayout.class);
    flVisitTimeView = view;
    // Same routing; this id makes onViewClicked open the visit-time screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Same routing; this id makes onViewClicked call commit.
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
    OrderVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The listeners are removed afterwards, reached
    // through this object's own view fields rather than the activity's.
    target.tvDoctorName = null;
    target.tvTechnical = null;
    target.tvGroupName = null;
    target.tvHospital = null;
    target.tvMenuName = null;
    target.tvMenuInfo = null;
    target.llMenu = null;
    target.flPickGroup = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.llPatient = null;
    target.flPickPatient = null;
    target.tvVisitTime = null;
    target.flVisitTime = null;
    target.cbCheck = null;
    target.tvCommit = null;

    // Each anonymous listener holds the final target, so removing it from the view drops that
    // reference to the activity.
    flPickGroupView.setOnClickListener(null);
    flPickGroupView = null;
    flPickPatientView.setOnClickListener(null);
    flPickPatientView = null;
    flVisitTimeView.setOnClickListener(null);
    flVisitTimeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
