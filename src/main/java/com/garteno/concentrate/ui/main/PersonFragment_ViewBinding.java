/*
 * Binds PersonFragment's profile views and its menu rows, and routes every click to the fragment's
 * one onViewClicked handler, which receives the clicked view. Views that the fragment changes are
 * stored in its fields. Views that are only tapped are kept here in private fields, so that unbind
 * can later detach their listeners. unbind nulls the fifteen fields of the fragment and detaches
 * the thirteen listeners, and it throws if it is called a second time.
 */
package com.garteno.concentrate.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * One field for each clickable view, set as each listener is attached. unbind uses them to
   * remove the listeners, including those on views that have no field in the fragment.
   */
  private View ivLeftView;
  private View ivRightView;
  private View llEditPersonView;
  private View flnameView;
  private View flMyInfoView;
  private View flPatientManagerView;
  private View flCaseView;
  private View flMyVisitView;
  private View flServerOrderView;
  private View flTestView;
  private View flMyCollectView;
  private View flAboutUsView;
  private View flKefuView;

  /**
   * The fragment must pass the root view it inflated. There is no one-argument form here.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The left icon is both a field and a click source, so the same view is cast to ImageView and
    // also stored in ivLeftView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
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
    // ll_edit_person is only clickable, so the fragment cannot reach it and only llEditPersonView
    // keeps it.
    view = Utils.findRequiredView(source, R.id.ll_edit_person, "method 'onViewClicked'");
    llEditPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image, name and identity views are display-only and get no listener, so unbind only
    // nulls them.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    // The field on the fragment is spelled flname, with a lower-case n, while its view is fl_name.
    // Renaming it means changing both this line and the fragment.
    view = Utils.findRequiredView(source, R.id.fl_name, "field 'flname' and method 'onViewClicked'");
    target.flname = Utils.castView(view, R.id.fl_name, "field 'flname'", FrameLayout.class);
    flnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu rows from here on follow one pattern: cast to FrameLayout, store the view in the
    // fragment, keep it here and attach the shared handler. onViewClicked picks the action from
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.fl_my_info, "field 'flMyInfo' and method 'onViewClicked'");
    target.flMyInfo = Utils.castView(view, R.id.fl_my_info, "field 'flMyInfo'", FrameLayout.class);
    flMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_patient_manager, "field 'flPatientManager' and method 'onViewClicked'");
    target.flPatientManager = Utils.castView(view, R.id.fl_patient_manager, "field 'flPatientManager'", FrameLayout.class);
    flPatientManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_case, "field 'flCase' and method 'onViewClicked'");
    target.flCase = Utils.castView(view, R.id.fl_case, "field 'flCase'", FrameLayout.class);
    flCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_visit, "field 'flMyVisit' and method 'onViewClicked'");
    target.flMyVisit = Utils.castView(view, R.id.fl_my_visit, "field 'flMyVisit'", FrameLayout.class);
    flMyVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_server_order, "field 'flServerOrder' and method 'onViewClicked'");
    target.flServerOrder = Utils.castView(view, R.id.fl_server_order, "field 'flServerOrder'", FrameLayout.class);
    flServerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_test, "field 'flTest' and method 'onViewClicked'");
    target.flTest = Utils.castView(view, R.id.fl_test, "field 'flTest'", FrameLayout.class);
    flTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_collect, "field 'flMyCollect' and method 'onViewClicked'");
    target.flMyCollect = Utils.castView(view, R.id.fl_my_collect, "field 'flMyCollect'", FrameLayout.class);
    flMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_about_us, "field 'flAboutUs' and method 'onViewClicked'");
    target.flAboutUs = Utils.castView(view, R.id.fl_about_us, "field 'flAboutUs'", FrameLayout.class);
    flAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The support phone text is only displayed, while the fl_kefu row below is the one that takes
    // the click.
    target.tvKefuMobile = Utils.findRequiredViewAsType(source, R.id.tv_kefu_mobile, "field 'tvKefuMobile'", TextView.class);
    // Like ll_edit_person, fl_kefu has no field in the fragment, so flKefuView is the only
    // reference left for removing its listener.
    view = Utils.findRequiredView(source, R.id.fl_kefu, "method 'onViewClicked'");
    flKefuView = view;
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
    PersonFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. This list has fifteen entries because it also covers the
    // display-only views, which get no listener.
    target.ivLeft = null;
    target.ivRight = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.flname = null;
    target.flMyInfo = null;
    target.flPatientManager = null;
    target.flCase = null;
    target.flMyVisit = null;
    target.flServerOrder = null;
    target.flTest = null;
    target.flMyCollect = null;
    target.flAboutUs = null;
    target.tvKefuMobile = null;

    // Thirteen listeners are removed, one for each clickable view, so that no view keeps the
    // fragment alive through its listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    llEditPersonView.setOnClickListener(null);
    llEditPersonView = null;
    flnameView.setOnClickListener(null);
    flnameView = null;
    flMyInfoView.setOnClickListener(null);
    flMyInfoView = null;
    flPatientManagerView.setOnClickListener(null);
    flPatientManagerView = null;
    flCaseView.setOnClickListener(null);
    flCaseView = null;
    flMyVisitView.setOnClickListener(null);
    flMyVisitView = null;
    flServerOrderView.setOnClickListener(null);
    flServerOrderView = null;
    flTestView.setOnClickListener(null);
    flTestView = null;
    flMyCollectView.setOnClickListener(null);
    flMyCollectView = null;
    flAboutUsView.setOnClickListener(null);
    flAboutUsView = null;
    flKefuView.setOnClickListener(null);
    flKefuView = null;
  }
}
