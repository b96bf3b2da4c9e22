/*
 * Fills ExamineDeviceInfoActivity's fields for a device and its patient: name, code, patient, id
 * code, age, sex, address, days, state, charge text, an image and a charge RecyclerView, plus the
 * commit text view. Only tv_commit gets a click listener, which calls the activity's no-argument
 * onViewClicked(). unbind nulls every field and removes that one listener; calling it twice
 * throws.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExamineDeviceInfoActivity_ViewBinding implements Unbinder {
  private ExamineDeviceInfoActivity target;

  /**
   * The tv_commit view held for unbind, separate from target.tvCommit because unbind nulls the
   * activity's field before it detaches the listener.
   */
  private View tvCommitView;

  @UiThread
  public ExamineDeviceInfoActivity_ViewBinding(ExamineDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineDeviceInfoActivity_ViewBinding(final ExamineDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'tvEquipmentName'", TextView.class);
    target.tvEquipmentCode = Utils.findRequiredViewAsType(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.tvIdcode = Utils.findRequiredViewAsType(source, R.id.tv_idcode, "field 'tvIdcode'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Looked up once as a plain View so the same object serves both the typed field and the
    // listener; castView throws if tv_commit is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings here, the handler takes no View, since this is the only
        // clickable view.
        target.onViewClicked();
      }
    });
    target.rcvCharge = Utils.findRequiredViewAsType(source, R.id.rcv_charge, "field 'rcvCharge'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared up front while the fields are still reached through
    // it.
    ExamineDeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquipmentName = null;
    target.tvEquipmentCode = null;
    target.tvPatient = null;
    target.tvIdcode = null;
    target.tvAge = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.tvCommit = null;
    target.rcvCharge = null;
    target.ivImg = null;
    target.tvDays = null;
    target.tvState = null;
    target.tvCharge = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
