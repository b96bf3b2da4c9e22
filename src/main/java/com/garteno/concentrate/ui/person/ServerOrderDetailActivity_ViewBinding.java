/*
 * Butter Knife binder for ServerOrderDetailActivity. The constructor assigns the eight view fields
 * and attaches a click listener to tv_commit that forwards to onViewClicked. unbind nulls the
 * fields and detaches that listener. The binder keeps its own reference to the commit view, so the
 * listener can be removed after the activity's field is cleared.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ServerOrderDetailActivity_ViewBinding implements Unbinder {
  private ServerOrderDetailActivity target;

  private View viewTvCommit;

  @UiThread
  public ServerOrderDetailActivity_ViewBinding(ServerOrderDetailActivity target) {
    // Uses the decor view as root, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderDetailActivity_ViewBinding(final ServerOrderDetailActivity target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The commit view is looked up once and used three ways: cast for the field, kept in
    // viewTvCommit, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the first one has been
    // handled, so HospitalActivity is not started twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvServerFee = Utils.findRequiredViewAsType(source, R.id.tv_server_fee, "field 'tvServerFee'", TextView.class);
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvCommit = null;
    target.tvStatus = null;
    target.tvServerFee = null;
    target.tvOrdersn = null;

    // Removes the listener through the saved view reference, since target.tvCommit has already
    // been set to null.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
