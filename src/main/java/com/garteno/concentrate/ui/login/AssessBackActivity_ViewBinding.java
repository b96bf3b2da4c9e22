/*
 * Binds and clears the views of the assessment result screen. The constructor looks up each
 * required view by id under the given root and stores it in the matching field of the screen, and
 * unbind nulls every one of them.
 */
package com.garteno.concentrate.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class AssessBackActivity_ViewBinding implements Unbinder {
  private AssessBackActivity target;

  @UiThread
  public AssessBackActivity_ViewBinding(AssessBackActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessBackActivity_ViewBinding(AssessBackActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong class makes the lookup fail, and the quoted field name is
    // used in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcvHospital = Utils.findRequiredViewAsType(source, R.id.rcv_hospital, "field 'rcvHospital'", RecyclerView.class);
    target.rcvArtical = Utils.findRequiredViewAsType(source, R.id.rcv_artical, "field 'rcvArtical'", RecyclerView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvArtical = Utils.findRequiredViewAsType(source, R.id.tv_artical, "field 'tvArtical'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessBackActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvResult = null;
    target.tvContent = null;
    target.rcvHospital = null;
    target.rcvArtical = null;
    target.tvHospital = null;
    target.tvArtical = null;
  }
}
