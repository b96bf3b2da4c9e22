/*
 * Base activity that registers itself with ActivityPageManager for its lifetime and offers
 * shortcuts for starting screens, showing toasts and hiding the action bar. Every skipAct and
 * skipActForResult overload builds its intent through intent(), so extras are handled the same way
 * in each.
 */
package com.qinq.library.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.util.ToastUtils;

public class BaseActivity extends AppCompatActivity {

    /** This activity; typed so that callers reach getSupportFragmentManager(). */
    protected AppCompatActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added in onCreate and removed in onDestroy, so the manager lists only activities between
        // those two calls.
        ActivityPageManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityPageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void skipActForResult(Class<?> cls, int requestCode) {
        skipActForResult(cls, null, requestCode);
    }

    public void skipActForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void hideAction() {
        // getSupportActionBar returns null when the theme has no action bar; hiding then does
        // nothing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
