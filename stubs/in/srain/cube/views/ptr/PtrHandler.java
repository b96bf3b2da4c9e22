// Stands in for Ultra-Pull-To-Refresh's PtrHandler (load-more fork, not served): decides and starts a refresh.
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
