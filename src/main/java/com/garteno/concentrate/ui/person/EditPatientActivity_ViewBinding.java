/*
 * Wires an EditPatientActivity to its layout. The constructor looks up each required view under
 * the source root and stores it in the activity's fields. Clicks on the commit text and the head
 * row go through debouncing listeners to the activity's onViewClicked. unbind reverses all of
 * this: it nulls the activity fields, detaches both listeners and drops the held views, so it can
 * succeed only once per binding.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.CustomCircleIv;

public class EditPatientActivity_ViewBinding implements Unbinder {
  private EditPatientActivity target;

  /**
   * Held only so unbind can detach the click listener later; the activity's own field is cleared
   * separately.
   */
  private View tvCommitView;
  private View llHeadView;

  @UiThread
  public EditPatientActivity_ViewBinding(EditPatientActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPatientActivity_ViewBinding(final EditPatientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not of
    // the given class, so layout and field types must agree.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CustomCircleIv.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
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
    EditPatientActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.etMobile = null;
    target.etTelephone = null;
    target.tvCommit = null;
    target.ivHead = null;
    target.llHead = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
