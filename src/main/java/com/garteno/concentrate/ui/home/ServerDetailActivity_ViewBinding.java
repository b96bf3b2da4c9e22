/*
 * Binds the seven views of ServerDetailActivity and routes taps on the pay button to
 * onViewClicked. unbind clears the fields and the click listener, and may run only once.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ServerDetailActivity_ViewBinding implements Unbinder {
  private ServerDetailActivity target;

  /**
   * Kept separately from target.tvPay so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View tvPayView;

  @UiThread
  public ServerDetailActivity_ViewBinding(ServerDetailActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerDetailActivity_ViewBinding(final ServerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    target.tvServerDesc = Utils.findRequiredViewAsType(source, R.id.tv_server_desc, "field 'tvServerDesc'", TextView.class);
    target.tvDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'tvDoctorType'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is first found as a plain View, because it is needed both for the typed field and
    // for the click listener. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, which limits double taps on pay.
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
    ServerDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvServerName = null;
    target.tvServerDesc = null;
    target.tvDoctorType = null;
    target.webView = null;
    target.tvPrice = null;
    target.tvPay = null;

    // Removing the listener stops a late click from calling onViewClicked on an activity whose
    // views are already null.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
