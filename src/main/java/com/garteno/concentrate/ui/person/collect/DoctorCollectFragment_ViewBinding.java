/*
 * Binds DoctorCollectFragment's list and pull-to-refresh frame by id from its root view. unbind
 * clears both fields and can run only once.
 */
package com.garteno.concentrate.ui.person.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class DoctorCollectFragment_ViewBinding implements Unbinder {
  private DoctorCollectFragment target;

  @UiThread
  public DoctorCollectFragment_ViewBinding(DoctorCollectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  /**
   * Nulls target first, so a repeat call throws instead of clearing twice. Afterwards the fragment
   * no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    DoctorCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
