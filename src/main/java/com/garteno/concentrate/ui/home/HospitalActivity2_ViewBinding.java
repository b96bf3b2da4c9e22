/*
 * Attaches HospitalActivity2's recyclerView and mPtrFrame fields to views looked up by id, and
 * nulls them on unbind.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class HospitalActivity2_ViewBinding implements Unbinder {
  private HospitalActivity2 target;

  @UiThread
  public HospitalActivity2_ViewBinding(HospitalActivity2 target) {
    // Without an explicit source, lookups run against the window's decor view, so the content
    // layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity2_ViewBinding(HospitalActivity2 target, View source) {
    this.target = target;

    // These lookups are required, and each throws if the id is absent or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity2 target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
