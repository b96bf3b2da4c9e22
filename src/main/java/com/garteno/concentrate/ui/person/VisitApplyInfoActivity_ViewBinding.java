/*
 * Binds the visit application screen's views by id from a root view into the activity's fields,
 * and routes clicks on the commit, upload and complete views to the activity's onViewClicked. The
 * constructor does all lookups and listener wiring at once. unbind reverses it: it clears each
 * field and removes each listener, and it may run only once per binding.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

/**
 * Keeps the activity and the three clickable views between binding and unbind; the target field
 * doubles as the "still bound" flag.
 */
public class VisitApplyInfoActivity_ViewBinding implements Unbinder {
  private VisitApplyInfoActivity target;

  /**
   * The view found for R.id.tv_commit, held only so unbind can detach its click listener.
   */
  private View view2131297108;

  /**
   * The view found for R.id.tv_upload, held only so unbind can detach its click listener.
   */
  private View view2131297245;

  /**
   * The view found for R.id.tv_complete, held only so unbind can detach its click listener.
   */
  private View view2131297112;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public VisitApplyInfoActivity_ViewBinding(VisitApplyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if its id is absent from source or the view is of another
   * type. Binding therefore fails as a whole rather than leaving some fields null. The quoted
   * strings are used only in that failure message.
   */
  @UiThread
  public VisitApplyInfoActivity_ViewBinding(final VisitApplyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvDocorName = Utils.findRequiredViewAsType(source, R.id.tv_docor_name, "field 'tvDocorName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvChangeDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_change_doctor_name, "field 'tvChangeDoctorName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvTaocanName = Utils.findRequiredViewAsType(source, R.id.tv_taocan_name, "field 'tvTaocanName'", TextView.class);
    target.tvTaocanContent = Utils.findRequiredViewAsType(source, R.id.tv_taocan_content, "field 'tvTaocanContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visit_time, "field 'tvVisitTime'", TextView.class);
    target.rbChangeDoctor1 = Utils.findRequiredViewAsType(source, R.id.rb_change_doctor_1, "field 'rbChangeDoctor1'", RadioButton.class);
    target.rbChangeDoctor2 = Utils.findRequiredViewAsType(source, R.id.rb_change_doctor_2, "field 'rbChangeDoctor2'", RadioButton.class);
    target.llVisitPlan = Utils.findRequiredViewAsType(source, R.id.ll_visit_plan, "field 'llVisitPlan'", LinearLayout.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.tvVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_visit_result, "field 'tvVisitResult'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The commit view is looked up once and serves as both the tvCommit field and the click
    // source, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297108 = view;
    // Butter Knife's debouncing listener drops a click that arrives while a previous click is
    // still being handled, which stops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, so that method must tell them
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvApplyName = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'tvApplyName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfessionName = Utils.findRequiredViewAsType(source, R.id.tv_profession_name, "field 'tvProfessionName'", TextView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvVisitTimeIng = Utils.findRequiredViewAsType(source, R.id.tv_visit_time_ing, "field 'tvVisitTimeIng'", TextView.class);
    // Uses the same find-cast-remember-listen sequence as the commit view, for the upload view.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same sequence again, for the complete view.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVisitIng = Utils.findRequiredViewAsType(source, R.id.ll_visit_ing, "field 'llVisitIng'", LinearLayout.class);
    target.svOther = Utils.findRequiredViewAsType(source, R.id.sv_other, "field 'svOther'", ScrollView.class);
  }

  /**
   * Nulls target before clearing anything, so a second call reaches the exception on the next
   * line.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitApplyInfoActivity target = this.target;
    // An unbind without a live binding is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocorName = null;
    target.tvMajor = null;
    target.tvChangeDoctorName = null;
    target.tvHospital = null;
    target.tvTaocanName = null;
    target.tvTaocanContent = null;
    target.tvPrice = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientPhone = null;
    target.tvPatientAge = null;
    target.tvVisitDate = null;
    target.tvVisitTime = null;
    target.rbChangeDoctor1 = null;
    target.rbChangeDoctor2 = null;
    target.llVisitPlan = null;
    target.tvVisitName = null;
    target.tvVisitResult = null;
    target.tvCompleteTime = null;
    target.llResult = null;
    target.tvReason = null;
    target.tvCommit = null;
    target.tvApplyName = null;
    target.tvName = null;
    target.tvProfessionName = null;
    target.tvMajorName = null;
    target.tvHospitalName = null;
    target.tvVisitTimeIng = null;
    target.tvUpload = null;
    target.tvComplete = null;
    target.llVisitIng = null;
    target.svOther = null;

    // The anonymous listeners capture the activity. Removing them from the views drops that
    // reference along with the field references cleared above.
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}
