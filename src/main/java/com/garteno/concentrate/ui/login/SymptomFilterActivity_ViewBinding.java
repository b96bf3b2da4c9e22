/*
 * Binds SymptomFilterActivity's rcv field by looking up R.id.rcv in a root view, which is the
 * window's decor view when no root is given. unbind clears the field and the stored target.
 */
package com.garteno.concentrate.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class SymptomFilterActivity_ViewBinding implements Unbinder {
  private SymptomFilterActivity target;

  @UiThread
  public SymptomFilterActivity_ViewBinding(SymptomFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymptomFilterActivity_ViewBinding(SymptomFilterActivity target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymptomFilterActivity target = this.target;
    // A null target means unbind has already run. The target is nulled before the field, so any
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
