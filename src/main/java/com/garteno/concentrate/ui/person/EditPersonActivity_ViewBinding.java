/*
 * Binds EditPersonActivity's fields to its layout, finding each required view under the source
 * root. The head row, sex label and phone row each get a debouncing click listener that forwards
 * to onViewClicked, where the view id picks the action. unbind releases everything: it clears the
 * eight activity fields, removes the three listeners and drops the kept views. A second call
 * throws.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
  private EditPersonActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View llHeadView;
  private View tvSexView;
  private View llPhoneView;

  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    // The decor view is the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonActivity_ViewBinding(final EditPersonActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // findRequiredView followed by castView serves both the field and the listener from one
    // lookup. The message names both members, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etIdCode must exist in the layout as an EditText; a missing or wrongly typed view makes the
    // constructor throw.
    target.etIdCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'etIdCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.llHead = null;
    target.etName = null;
    target.tvSex = null;
    target.etAge = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.etIdCode = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
