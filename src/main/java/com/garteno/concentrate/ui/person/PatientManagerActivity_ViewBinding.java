/*
 * Binds PatientManagerActivity's pull-to-refresh frame and its list. These are the mPtrFrame and
 * recyclerView fields that the activity sets up in initView. unbind nulls both fields and throws
 * if it is called twice.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class PatientManagerActivity_ViewBinding implements Unbinder {
  private PatientManagerActivity target;

  @UiThread
  public PatientManagerActivity_ViewBinding(PatientManagerActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientManagerActivity_ViewBinding(PatientManagerActivity target, View source) {
    this.target = target;

    // The frame must be a MyPtr, or the cast fails. initView then uses it to set the refresh and
    // load-more behaviour.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientManagerActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrame = null;
    target.recyclerView = null;
  }
}
