/*
 * Assigns EditConsumerActivity's view fields and its commit click handler from the views under a
 * given root, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as that root. Unbinding a second time throws, because target is already null.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class EditConsumerActivity_ViewBinding implements Unbinder {
  private EditConsumerActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View btnCommitView;

  @UiThread
  public EditConsumerActivity_ViewBinding(EditConsumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditConsumerActivity_ViewBinding(final EditConsumerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores a click that closely follows another before forwarding it
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditConsumerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which is what makes a repeated unbind throw.
    this.target = null;

    target.etName = null;
    target.etIdNum = null;
    target.etMobile = null;
    target.etAddr = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
