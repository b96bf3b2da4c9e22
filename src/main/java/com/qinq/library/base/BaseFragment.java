/*
 * Base fragment that keeps its host activity in mContext from attach onward and offers screen
 * starts, toasts and a loading dialog. showLoadingDialog and hideLoadingDialog share
 * loadingDialog: a show while it is on screen does nothing, and a hide clears it so the next show
 * creates a new one.
 */
package com.qinq.library.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qinq.library.util.ToastUtils;

import butterknife.ButterKnife;

/**
 * onCreateView inflates onSetLayoutId(), binds the views, then calls initView() and bindEvent(),
 * on every creation of the view.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;
    private ProgressDialog loadingDialog;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until attach, so skipAct and showLoadingDialog do nothing before
        // then.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initView();
        bindEvent();
        return root;
    }

    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    public void skipAct(Class<?> cls, Bundle bundle) {
        // Starting a screen from an absent or finishing host is skipped silently.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void showLoadingDialog() {
        // A show while one dialog is already on screen does nothing, so a single hide dismisses
        // it.
        if (mContext == null || mContext.isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = new ProgressDialog(mContext);
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // The dismiss is skipped once the host is destroyed, and loadingDialog is cleared either
        // way.
        if (loadingDialog != null && loadingDialog.isShowing() && !mContext.isDestroyed()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
