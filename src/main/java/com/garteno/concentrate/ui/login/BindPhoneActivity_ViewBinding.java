/*
 * Binds BindPhoneActivity's phone form from a root view: mobile and code inputs, two password
 * inputs, the password row, and the tv_code and change_btn views. tv_code, change_btn and iv_back
 * all call the same onClick(View), which tells them apart by the view it gets; iv_back has no
 * activity field. unbind nulls the seven fields, then removes the three listeners.
 */
package com.garteno.concentrate.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * view2131230893 keeps tv_code, view2131230897 keeps change_btn and view2131231068 keeps
   * iv_back, only so unbind can detach their listeners.
   */
  private View view2131230893;

  private View view2131230897;

  private View view2131231068;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once as a View, then cast to TextView so the field and the listener share one object;
    // castView throws on another class.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2131230893 = view;
    // The debouncing listener drops taps arriving while an earlier one is pending, so tapping
    // tv_code twice quickly reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_ok, "field 'etPwdOk'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.change_btn, "field 'changeBtn' and method 'onClick'");
    target.changeBtn = Utils.castView(view, R.id.change_btn, "field 'changeBtn'", Button.class);
    view2131230897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is only clicked, never stored in the activity, so the private view field is its sole
    // reference here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231068 = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPwd = null;
    target.etPwdOk = null;
    target.llPwd = null;
    target.changeBtn = null;

    view2131230893.setOnClickListener(null);
    view2131230893 = null;
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
