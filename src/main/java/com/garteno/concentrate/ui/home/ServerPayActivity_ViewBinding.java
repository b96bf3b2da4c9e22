/*
 * Connects ServerPayActivity's view fields to its layout and routes taps on tv_pay to
 * onViewClicked. The constructor looks up every field by id, requires each view to exist with the
 * declared type, and keeps the pay view in viewTvPay. unbind nulls every field and detaches that
 * listener. target is cleared on unbind, so a second unbind throws.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class ServerPayActivity_ViewBinding implements Unbinder {
    private ServerPayActivity target;

    /**
     * Kept only so unbind can remove the click listener set here; that listener holds the
     * activity, so clearing it drops the view's reference to the activity.
     */
    private View viewTvPay;

    @UiThread
    public ServerPayActivity_ViewBinding(ServerPayActivity target) {
        // Without an explicit source, the activity's whole window decor view is searched, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerPayActivity_ViewBinding(final ServerPayActivity target, View source) {
        this.target = target;

        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_fee_total, "field 'tvFeeTotal'", TextView.class);
        // Lookup and cast are split here because the same view is both stored in tvPay and given a
        // click listener.
        View view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        viewTvPay = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // reset has run on the main thread, which keeps a quick double tap from reaching
        // onViewClicked twice and starting two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvServerFee = Utils.findRequiredViewAsType(source, R.id.tv_server_fee, "field 'tvServerFee'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        target.tvServerTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_title, "field 'tvServerTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.tvContent = null;
        target.tvPrice = null;
        target.tvFeeTotal = null;
        target.tvPay = null;
        target.tvOrdersn = null;
        target.tvStatus = null;
        target.tvServerFee = null;
        target.llPay = null;
        target.llOrderInfo = null;
        target.tvServerTitle = null;

        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
