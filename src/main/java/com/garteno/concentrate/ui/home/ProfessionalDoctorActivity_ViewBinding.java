/*
 * Binds ProfessionalDoctorActivity's RecyclerView and MyPtr frame from the layout, and unbind
 * nulls them again. Passing only the activity makes the lookup start at the window's decor view. A
 * missing id or a view of the wrong type makes the lookup throw, so both ids must exist in the
 * layout.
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

public class ProfessionalDoctorActivity_ViewBinding implements Unbinder {
  private ProfessionalDoctorActivity target;

  @UiThread
  public ProfessionalDoctorActivity_ViewBinding(ProfessionalDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalDoctorActivity_ViewBinding(ProfessionalDoctorActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalDoctorActivity target = this.target;
    // unbind works once; with target already null, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nothing but these two fields was set, so clearing them undoes the whole binding.
    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
