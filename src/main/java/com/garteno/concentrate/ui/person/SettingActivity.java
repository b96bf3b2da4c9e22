/*
 * Settings screen with three rows, dispatched by view id in one click handler. Logout asks for
 * confirmation, then ends the push alias, VhallSDK and RongIM sessions, removes the stored user,
 * closes every open activity and opens the login screen. The notice row opens the clock notice
 * list. The change-password row opens ForgetActivity with the current user id.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.push.AliasUtils;
import com.garteno.concentrate.ui.login.ForgetActivity;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.widget.dialog.SureDialog;
import com.vhall.business.VhallSDK;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_setting);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("设置");
        setBack();
    }

    @Override
    public void bindEvent() {
    }

    @OnClick({R.id.ll_logout, R.id.ll_notice, R.id.ll_change_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_logout:
                // Nothing is torn down until the user confirms, so dismissing the dialog leaves
                // the session as it was.
                SureDialog dialog = new SureDialog(mContext);
                dialog.setMessage("你是否确定注销当前账户？");
                dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The alias is unregistered with getUserId before Utils.removUser runs, so
                        // the id is read ahead of the user removal.
                        AliasUtils.getInstance(mContext).unRegisterAlias(Utils.getUserId());
                        VhallSDK.logout();
                        RongIM.getInstance().logout();
                        Utils.removUser();
                        // Finishing every tracked activity before starting LoginActivity leaves no
                        // earlier screens to go back to. This activity is then finished explicitly
                        // as well.
                        ActivityPageManager.getInstance().finishAllActivity();
                        skipAct(LoginActivity.class);
                        mContext.finish();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_notice:
                skipAct(ClockNoticeListActivity.class);
                break;
            case R.id.ll_change_pwd:
                Bundle bundle = new Bundle();
                // The password screen receives the current user id under the key "id".
                bundle.putString("id", Utils.getUserId());
                skipAct(ForgetActivity.class, bundle);
                break;
        }
    }
}
