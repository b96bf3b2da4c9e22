/*
 * Fills the activity's recyclerView and mPtrFrame fields from a view tree and clears them again.
 * The one-argument constructor searches the activity's window decor view, and
 * findRequiredViewAsType fails if an id is missing or the view has another type. unbind may run
 * only once; a second call throws because target is already null.
 */
package com.garteno.concentrate.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.concentrate.R;
import com.qinq.library.view.MyPtr;

public class ServerMenuAccessActivity_ViewBinding implements Unbinder {
    private ServerMenuAccessActivity target;

    @UiThread
    public ServerMenuAccessActivity_ViewBinding(ServerMenuAccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerMenuAccessActivity_ViewBinding(ServerMenuAccessActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.rotate_header_list_view_frame, "field 'mPtrFrame'", MyPtr.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServerMenuAccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mPtrFrame = null;
    }
}
