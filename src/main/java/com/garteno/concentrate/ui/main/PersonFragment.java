/*
 * Shows the signed-in patient's profile page and sends taps on its rows to the matching screens.
 * Each time the fragment resumes it fires two background POST requests. One reloads the member
 * record, stores it through Utils, draws the avatar and name, and refreshes the RongIM user cache.
 * The other fetches a system setting whose value becomes the customer-service number. Views are
 * bound by ButterKnife in onCreateView and released in onDestroyView, and the dial row reads its
 * number from the text view that the settings request filled.
 */
package com.garteno.concentrate.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.SystemSettingDataBean;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.person.EditPersonActivity;
import com.garteno.concentrate.ui.person.MessageActivity;
import com.garteno.concentrate.ui.person.MyCaseActivity;
import com.garteno.concentrate.ui.person.MyMedicineListActivity;
import com.garteno.concentrate.ui.person.MyVisitActivity;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.ui.person.PatientManagerActivity;
import com.garteno.concentrate.ui.person.ServerOrderActivity;
import com.garteno.concentrate.ui.person.SettingActivity;
import com.garteno.concentrate.ui.person.collect.CollectActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.ui.Hybrid.WebActivity;
import com.qinq.library.util.GlideCircleTransform;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class PersonFragment extends BaseFragment {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.fl_name)
    FrameLayout flname;
    @BindView(R.id.fl_my_info)
    FrameLayout flMyInfo;
    @BindView(R.id.fl_patient_manager)
    FrameLayout flPatientManager;
    @BindView(R.id.fl_case)
    FrameLayout flCase;
    @BindView(R.id.fl_my_visit)
    FrameLayout flMyVisit;
    @BindView(R.id.fl_server_order)
    FrameLayout flServerOrder;
    @BindView(R.id.fl_test)
    FrameLayout flTest;
    @BindView(R.id.fl_my_collect)
    FrameLayout flMyCollect;
    @BindView(R.id.fl_about_us)
    FrameLayout flAboutUs;
    @BindView(R.id.tv_kefu_mobile)
    TextView tvKefuMobile;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView clears
     * the bound view fields once the layout is destroyed.
     */
    Unbinder unbinder;

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_person;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, not only the first, so coming back to this screen
        // from any page it opens reloads name, avatar and hotline number.
        getUserInfo();
        systemSetting();
    }

    @Override
    public void bindEvent() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_edit_person, R.id.fl_about_us, R.id.fl_case, R.id.fl_name, R.id.fl_kefu,
            R.id.fl_my_collect, R.id.fl_my_visit, R.id.fl_my_info, R.id.fl_patient_manager,
            R.id.fl_server_order, R.id.fl_test, R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        // One bundle is built per click, but only the test row fills it (from = "4"); the
        // medicine-list row passes it empty and the other rows pass none.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_about_us:
                WebActivity.start(mContext, "https://www.service.example/treatHeartFront/systemFullText.do?code=2", "关于我们");
                break;
            case R.id.fl_case:
                skipAct(MyCaseActivity.class);
                break;
            case R.id.fl_kefu:
                // Dials whatever text the hotline view currently shows; until systemSetting
                // succeeds that is the layout's initial text, and call() stops with a toast if it
                // is empty.
                call(tvKefuMobile.getText().toString().trim());
                break;
            case R.id.fl_name:
                skipAct(MyMedicineListActivity.class, bundle);
                break;
            // The header row and the my-info row both open the same edit screen.
            case R.id.ll_edit_person:
                skipAct(EditPersonActivity.class);
                break;
            case R.id.fl_my_visit:
                skipAct(MyVisitActivity.class);
                break;
            case R.id.fl_my_collect:
                skipAct(CollectActivity.class);
                break;
            case R.id.fl_my_info:
                skipAct(EditPersonActivity.class);
                break;
            case R.id.fl_patient_manager:
                skipAct(PatientManagerActivity.class);
                break;
            case R.id.fl_server_order:
                skipAct(ServerOrderActivity.class);
                break;
            case R.id.fl_test:
                bundle.putString("from", "4");
                skipAct(PatientListActivity.class, bundle);
                break;
            case R.id.iv_left:
                skipAct(MessageActivity.class);
                break;
            case R.id.iv_right:
                skipAct(SettingActivity.class);
                break;
        }
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The current user id is sent twice, under both id and memberId.
        params.put("id", Utils.getUserId());
        //获取会员信息
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setUnShowToast().setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/member/findMember.do").build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successful(String response, int id, UserDataBean data) {
                        Logger.json(response);
                        // The record is stored through Utils.setUser before any view is touched,
                        // so an exception while drawing the avatar or name below does not undo the
                        // store.
                        UserDataBean.UserBean userBean = data.getData();
                        //更新本地用户信息
                        Utils.setUser(userBean);
                        try {
                            // The avatar is cropped to a circle and head_test shows until the
                            // image loads; any exception from Glide is only printed, so the name
                            // and label are still set.
                            Glide.with(mContext).load(userBean.getHeadImgUrlPath()).placeholder(R.drawable.head_test).transform(new GlideCircleTransform(mContext)).into(ivHead);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvName.setText(userBean.getNickName());
                        // The identity label is always set to the patient-user text, whatever the
                        // returned record holds.
                        tvIdentity.setText("身份：患者用户");
                        /*设置融云用户信息*/
                        try {
                            // Pushes id, nickname and avatar URI into RongIM's cached user info;
                            // an exception here is only printed.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(userBean.getId(), userBean.getNickName(), Uri.parse(userBean.getHeadImgUrlPath())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failure is ignored, so the views keep whatever they showed before.
                    @Override
                    public void defeated(UserDataBean data, Exception e, int id) {

                    }


                }, UserDataBean.class);
    }

    private void systemSetting() {
        HashMap<String, String> params = new HashMap<>();
        // Settings record "9" is requested, and its svalue is taken as the hotline number.
        params.put("id", "9");
        HttpCall.post().setContext(mContext).setUnShowToast().setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/systemSetting/detail.do").build()
                .call(new HttpCallBack<SystemSettingDataBean>() {
                    @Override
                    public void successful(String response, int id, SystemSettingDataBean data) {
                        // A missing data object or any other exception is printed, and the hotline
                        // text is left unchanged.
                        try {
                            tvKefuMobile.setText(data.data.svalue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void defeated(SystemSettingDataBean data, Exception e, int id) {

                    }
                }, SystemSettingDataBean.class);
    }

    private void call(String phoneNumber) {
        // An empty or null number shows a toast instead of starting the dialer.
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("电话号为空");
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
