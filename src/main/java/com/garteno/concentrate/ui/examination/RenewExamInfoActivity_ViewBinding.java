/*
 * Connects RenewExamInfoActivity's annotated view fields to views in its layout and sends taps on
 * tv_commit to onViewClicked; unbind reverses both. The two-argument constructor looks up each id
 * under source and fails if a view is missing or has the wrong type. The quoted text names the
 * field in that error. The tv_commit view is kept so that unbind can remove its listener.
 */
package com.garteno.concentrate.ui.examination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class RenewExamInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private RenewExamInfoActivity target;

  private View tvCommitView;

  @UiThread
  public RenewExamInfoActivity_ViewBinding(RenewExamInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewExamInfoActivity_ViewBinding(final RenewExamInfoActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rcvAnswer = Utils.findRequiredViewAsType(source, R.id.rcv_answer, "field 'rcvAnswer'", RecyclerView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.rcvCharge = Utils.findRequiredViewAsType(source, R.id.rcv_charge, "field 'rcvCharge'", RecyclerView.class);
    // A single lookup serves both the field and the click listener, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, which keeps a
    // double tap from starting two price requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewExamInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvFactory = null;
    target.tvInfo = null;
    target.tvPhone = null;
    target.rcvAnswer = null;
    target.tvCharge = null;
    target.rcvCharge = null;
    target.tvCommit = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
