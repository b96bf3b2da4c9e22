/*
 * Connects CancelServerReqActivity's recyclerView field to the view with id recyclerView, and sets
 * it back to null on unbind. One constructor searches the activity's window and the other searches
 * any given root view.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class CancelServerReqActivity_ViewBinding implements Unbinder {
  private CancelServerReqActivity target;

  @UiThread
  public CancelServerReqActivity_ViewBinding(CancelServerReqActivity target) {
    // The window's decor view is the search root, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelServerReqActivity_ViewBinding(CancelServerReqActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView. The quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelServerReqActivity target = this.target;
    // target is cleared before the field is nulled, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
