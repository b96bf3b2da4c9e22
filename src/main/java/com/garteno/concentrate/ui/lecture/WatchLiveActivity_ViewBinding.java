/*
 * Connects WatchLiveActivity's annotated view fields to the inflated layout and routes
 * close-button clicks to onViewClicked; unbind reverses both and can run only once.
 */
package com.garteno.concentrate.ui.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.CustomCircleIv;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  private WatchLiveActivity target;

  private View ivCloseView;

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLiveActivity_ViewBinding(final WatchLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has a different type, and the
    // message names the field.
    target.contentVideo = Utils.findRequiredViewAsType(source, R.id.contentVideo, "field 'contentVideo'", FrameLayout.class);
    target.rcvHead = Utils.findRequiredViewAsType(source, R.id.rcv_head, "field 'rcvHead'", RecyclerView.class);
    // The close button is kept in ivCloseView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.contentChat = Utils.findRequiredViewAsType(source, R.id.contentChat, "field 'contentChat'", FrameLayout.class);
    target.ivMeImg = Utils.findRequiredViewAsType(source, R.id.iv_me_img, "field 'ivMeImg'", CustomCircleIv.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeId = Utils.findRequiredViewAsType(source, R.id.tv_me_id, "field 'tvMeId'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    target.tvWatchPeried = Utils.findRequiredViewAsType(source, R.id.tv_watch_peried, "field 'tvWatchPeried'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llRenqi = Utils.findRequiredViewAsType(source, R.id.ll_renqi, "field 'llRenqi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLiveActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.contentVideo = null;
    target.rcvHead = null;
    target.ivClose = null;
    target.contentChat = null;
    target.ivMeImg = null;
    target.tvMeName = null;
    target.tvMeId = null;
    target.tvWatchCount = null;
    target.tvWatchPeried = null;
    target.llInfo = null;
    target.llRenqi = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
