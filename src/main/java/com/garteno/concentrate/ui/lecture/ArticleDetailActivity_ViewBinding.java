/*
 * Binds ArticleDetailActivity's title bar, list and bottom buttons from a root view. Six views
 * (back, collect, right icon, visit, assess, to-home) are both stored in typed fields and routed
 * to the single onViewClicked(View), which must branch on the view it gets; four others (title
 * text, right text, the RecyclerView and the MyPtr pull-to-refresh frame) are only stored. Each
 * clickable view is also kept privately so unbind can detach its listener after nulling the
 * activity's fields.
 */
package com.garteno.concentrate.ui.lecture;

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
import com.qinq.library.view.MyPtr;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Private copies of the six clickable views; they stay valid for unbind even after the
   * activity's matching fields are nulled.
   */
  private View ivBackView;
  private View ivRightCollectView;
  private View ivRightView;
  private View tvVisitView;
  private View tvAssessView;
  private View tvToHomeView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, then cast to its type; castView throws if
    // iv_back holds some other class, with the quoted text used in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive while one is still pending, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // mPtrFrame is looked up by rotate_header_list_view_frame, not by an id matching the field
    // name, so that id must stay in the layout.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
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
    view = Utils.findRequiredView(source, R.id.tv_to_home, "field 'tvToHome' and method 'onViewClicked'");
    target.tvToHome = Utils.castView(view, R.id.tv_to_home, "field 'tvToHome'", TextView.class);
    tvToHomeView = view;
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
    // The local copy lets this.target be cleared first, so a second unbind throws while this one
    // still reaches every field.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRightCollect = null;
    target.tvRight = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.tvVisit = null;
    target.tvAssess = null;
    target.tvToHome = null;

    // Listeners are removed last, in the order they were set, so the views drop the anonymous
    // listeners that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvVisitView.setOnClickListener(null);
    tvVisitView = null;
    tvAssessView.setOnClickListener(null);
    tvAssessView = null;
    tvToHomeView.setOnClickListener(null);
    tvToHomeView = null;
  }
}
