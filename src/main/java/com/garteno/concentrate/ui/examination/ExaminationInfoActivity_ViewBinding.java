/*
 * Connects the annotated fields and the click handler of ExaminationInfoActivity to the views of
 * its layout, and undoes that in unbind. The constructor looks up each required view in the source
 * view and casts it into the target's fields. It also attaches a debouncing click listener to four
 * views that forwards to onViewClicked. unbind nulls those fields and detaches the listeners.
 * Binding must happen after setContentView, because a lookup fails when a view is missing, and
 * unbind may run only once.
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

public class ExaminationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where null also serves as the "already unbound" marker.
   */
  private ExaminationInfoActivity target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners; ivBackView has
   * no matching field in the activity.
   */
  private View tvCommitView;
  private View ivRightView;
  private View ivRightCollectView;
  private View ivBackView;
  /**
   * Uses the window's decor view as the lookup root, which contains the whole content set by
   * setContentView.
   */
  @UiThread
  public ExaminationInfoActivity_ViewBinding(ExaminationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationInfoActivity_ViewBinding(final ExaminationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rcvAnswer = Utils.findRequiredViewAsType(source, R.id.rcv_answer, "field 'rcvAnswer'", RecyclerView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.rcvCharge = Utils.findRequiredViewAsType(source, R.id.rcv_charge, "field 'rcvCharge'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches onViewClicked only once.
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
    view = Utils.findRequiredView(source, R.id.iv_right_collect, "field 'ivRightCollect' and method 'onViewClicked'");
    target.ivRightCollect = Utils.castView(view, R.id.iv_right_collect, "field 'ivRightCollect'", ImageView.class);
    ivRightCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back needs only the click handler, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ExaminationInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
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
    target.ivRight = null;
    target.ivRightCollect = null;

    // The listeners are detached so that the views no longer hold the activity through the
    // anonymous listener classes.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivRightCollectView.setOnClickListener(null);
    ivRightCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
