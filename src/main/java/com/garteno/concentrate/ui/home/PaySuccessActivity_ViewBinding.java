/*
 * Binds PaySuccessActivity's three TextViews and routes clicks on the two commit buttons to its
 * onViewClicked, and unbind undoes all of it. The constructor that takes only the activity
 * searches the window's decor view. Each lookup throws if the id is missing or the view is not a
 * TextView. The two clickable views are kept in view2131297109 and view2131297110 so unbind can
 * detach their listeners.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View view2131297109;

  private View view2131297110;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit_left, "field 'tvCommitLeft' and method 'onViewClicked'");
    target.tvCommitLeft = Utils.castView(view, R.id.tv_commit_left, "field 'tvCommitLeft'", TextView.class);
    view2131297109 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_right, "field 'tvCommitRight' and method 'onViewClicked'");
    target.tvCommitRight = Utils.castView(view, R.id.tv_commit_right, "field 'tvCommitRight'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvTip has no click handler, so only its field is set and no view reference is kept for it.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A null target marks a second call, so unbind runs only once and throws on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommitLeft = null;
    target.tvCommitRight = null;
    target.tvTip = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // click listeners.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
