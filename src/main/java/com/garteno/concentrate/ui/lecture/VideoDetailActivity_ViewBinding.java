/*
 * Binds VideoDetailActivity's title bar, a WebView, a description title, the SampleControlVideo
 * player and bottom buttons from a root view. Six views (back, right icon, to-home, visit, assess,
 * collect) are stored in typed fields and also sent to the one onViewClicked(View), which tells
 * them apart by the view passed in; title text, right text, web view, description title and player
 * are only stored. unbind nulls all eleven fields, then removes the six listeners through
 * privately kept views.
 */
package com.garteno.concentrate.ui.lecture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.gsyvideoplayer.video.SampleControlVideo;
import com.garteno.concentrate.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * to clear the listeners.
   */
  private View ivBackView;
  private View ivRightView;
  private View tvToHomeView;
  private View tvVisitView;
  private View tvAssessView;
  private View ivRightCollectView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView throws if iv_back is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks arriving before a pending one has been handled are dropped, so rapid taps call
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'tvVisit' and method 'onViewClicked'");
    target.tvVisit = Utils.castView(view, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    tvVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess, "field 'tvAssess' and method 'onViewClicked'");
    target.tvAssess = Utils.castView(view, R.id.tv_assess, "field 'tvAssess'", TextView.class);
    tvAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // A required lookup: a layout without the webview id throws here, before the activity can load
    // anything into it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name tv_desc_title is used as it stands in the activity and in the error text;
    // renaming the field in the activity breaks this line.
    target.tv_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tv_desc_title'", TextView.class);
    // The player is bound as SampleControlVideo; the lookup throws if the player id holds another
    // view class.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", SampleControlVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing it makes any second unbind throw, while this call
    // still reaches every field.
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRight = null;
    target.tvTitleName = null;
    target.tvToHome = null;
    target.tvVisit = null;
    target.tvAssess = null;
    target.tvRight = null;
    target.webView = null;
    target.ivRightCollect = null;
    target.tv_desc_title = null;
    target.player = null;

    // Detaching the listeners lets the views drop the anonymous listeners that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
    tvVisitView.setOnClickListener(null);
    tvVisitView = null;
    tvAssessView.setOnClickListener(null);
    tvAssessView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
  }
}
