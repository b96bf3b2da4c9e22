/*
 * Binds ProfessionalDoctorActivity2's RecyclerView and pull frame from its layout, and unbind
 * clears both. The one-argument constructor searches the window's decor view. Each lookup throws
 * when the id is absent or the view has another type, so the layout must contain both ids.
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

public class ProfessionalDoctorActivity2_ViewBinding implements Unbinder {
  private ProfessionalDoctorActivity2 target;

  @UiThread
  public ProfessionalDoctorActivity2_ViewBinding(ProfessionalDoctorActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessionalDoctorActivity2_ViewBinding(ProfessionalDoctorActivity2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalDoctorActivity2 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two fields are cleared, because no listeners were attached that would need
    // detaching.
    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
