/*
 * Assigns ConsultActivity's flConversationList field from the view with id fl_conversation_list,
 * failing if that view is absent or is not a FrameLayout. unbind clears the field and can run only
 * once.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ConsultActivity_ViewBinding implements Unbinder {
  private ConsultActivity target;

  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target, View source) {
    this.target = target;

    target.flConversationList = Utils.findRequiredViewAsType(source, R.id.fl_conversation_list, "field 'flConversationList'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flConversationList = null;
  }
}
