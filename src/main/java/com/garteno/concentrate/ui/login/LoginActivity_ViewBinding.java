/*
 * Looks up LoginActivity's mobile and password inputs and its register, login, WeChat-login and
 * forgot-password views from the layout, and sends every click on the four views to target.onClick
 * through a debouncing listener. unbind reverses all of this and may run only once. The four
 * private View fields keep the clicked views so that unbind can take their listeners off again.
 * Each lookup is a required one, so the layout must already be set and must contain every view.
 */
package com.garteno.concentrate.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230962;

  private View view2131230961;

  private View view2131230964;

  private View view2131230963;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches from the window's decor view, so every view in the whole
    // activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // All four clickable views share one handler, so target.onClick must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131230962 = view;
    // The debouncing listener ignores a second tap that arrives while a tap is still being
    // handled, so a double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is read and cleared first, so a second unbind finds null and throws at once instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etPwd = null;

    // Each listener is removed so that the views no longer hold the anonymous listener, which
    // holds target; the field is then nulled.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
