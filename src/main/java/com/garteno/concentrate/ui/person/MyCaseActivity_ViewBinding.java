/*
 * Binds a MyCaseActivity's views into its fields and sends clicks from four views to the
 * activity's one onViewClicked handler; unbind later undoes this. The constructor looks up each
 * view by id under a root view, and ButterKnife's Utils throws if a view is missing or has the
 * wrong type. The clickable views are also kept in fields here so that unbind can detach their
 * listeners. unbind may run once: it clears target first, so a second call throws.
 */
package com.garteno.concentrate.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class MyCaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. A null value marks the bindings as already cleared.
   */
  private MyCaseActivity target;

  /**
   * These four fields are kept only so unbind can remove the listeners; the commit view has no
   * matching field in the activity.
   */
  private View tvPickPatientView;
  private View tvTimeStart1View;
  private View tvTimeEnd1View;
  private View tvCommitView;

  @UiThread
  public MyCaseActivity_ViewBinding(MyCaseActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaseActivity_ViewBinding(final MyCaseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description string only appears in the exception message when the view with this id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_pick_patient, "field 'tvPickPatient' and method 'onViewClicked'");
    target.tvPickPatient = Utils.castView(view, R.id.tv_pick_patient, "field 'tvPickPatient'", TextView.class);
    tvPickPatientView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous
    // click has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity has to tell the views apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start_1, "field 'tvTimeStart1' and method 'onViewClicked'");
    target.tvTimeStart1 = Utils.castView(view, R.id.tv_time_start_1, "field 'tvTimeStart1'", TextView.class);
    tvTimeStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end_1, "field 'tvTimeEnd1' and method 'onViewClicked'");
    target.tvTimeEnd1 = Utils.castView(view, R.id.tv_time_end_1, "field 'tvTimeEnd1'", TextView.class);
    tvTimeEnd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit view is only wired for clicks and is never stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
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
    MyCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind call fails at the check above
    // instead of nulling the fields again.
    this.target = null;

    // Nulling the view fields keeps the activity from holding references to views after the
    // bindings end.
    target.recyclerView = null;
    target.mPtrFrame = null;
    target.etSearch = null;
    target.tvPickPatient = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvTimeStart1 = null;
    target.tvTimeEnd1 = null;

    // Removing each listener releases the anonymous listener objects, which capture the target
    // activity.
    tvPickPatientView.setOnClickListener(null);
    tvPickPatientView = null;
    tvTimeStart1View.setOnClickListener(null);
    tvTimeStart1View = null;
    tvTimeEnd1View.setOnClickListener(null);
    tvTimeEnd1View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
