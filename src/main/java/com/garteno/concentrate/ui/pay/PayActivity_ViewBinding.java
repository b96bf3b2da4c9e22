/*
 * Binds PayActivity's WeChat and Alipay checkboxes, the two rows that hold them, the pay button
 * and the amount text. Clicks on the two rows and on the pay button all go to onViewClicked with
 * the clicked view. unbind clears the six fields and the three listeners, and it throws on a
 * second call.
 */
package com.garteno.concentrate.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131230990;

  private View view2131230992;

  private View view2131230994;

  /**
   * The one-argument form searches the activity's whole decor view.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // The checkbox itself gets no listener here. The method is chosen by tapping the row ll_wx,
    // and onViewClicked must update the checkboxes itself.
    target.checkWx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'checkWx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same pattern is used for Alipay: checkZfb is only a field, and the clickable element is
    // ll_zfb.
    target.checkZfb = Utils.findRequiredViewAsType(source, R.id.check_zfb, "field 'checkZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onViewClicked'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPay is both a field and the pay trigger. Because of the debouncing listener, a quick
    // double tap does not start two payments.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount text is display-only and has no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkWx = null;
    target.llWx = null;
    target.checkZfb = null;
    target.llZfb = null;
    target.tvPay = null;
    target.tvMoney = null;

    // The three stored views are the only ones with listeners, and each listener is removed before
    // its reference is dropped.
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
  }
}
