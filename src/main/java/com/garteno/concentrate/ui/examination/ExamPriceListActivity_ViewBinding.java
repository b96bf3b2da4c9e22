/*
 * Assigns ExamPriceListActivity's RecyclerView field from the recyclerview id under a root, using
 * the window's decor view when no root is given. unbind nulls the field, and a second unbind
 * throws IllegalStateException.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExamPriceListActivity_ViewBinding implements Unbinder {
  private ExamPriceListActivity target;

  @UiThread
  public ExamPriceListActivity_ViewBinding(ExamPriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamPriceListActivity_ViewBinding(ExamPriceListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamPriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
