/*
 * Binds LectureLeftFragment's list and pull-to-refresh fields to the views found by id, failing if
 * either view is missing or of the wrong type, and sets both fields back to null on unbind.
 */
package com.garteno.concentrate.ui.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class LectureLeftFragment_ViewBinding implements Unbinder {
  private LectureLeftFragment target;

  @UiThread
  public LectureLeftFragment_ViewBinding(LectureLeftFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureLeftFragment target = this.target;
    // unbind works once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mPtrFrame = null;
  }
}
