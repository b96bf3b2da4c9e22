/*
 * Binds the two text views of ExamineAnswerInfoActivity from the given root view, falling back to
 * the window's decor view, and clears them in unbind, which may run only once.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ExamineAnswerInfoActivity_ViewBinding implements Unbinder {
  private ExamineAnswerInfoActivity target;

  @UiThread
  public ExamineAnswerInfoActivity_ViewBinding(ExamineAnswerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineAnswerInfoActivity_ViewBinding(ExamineAnswerInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tv_message_title = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tv_message_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineAnswerInfoActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message_title = null;
    target.tv_content = null;
  }
}
