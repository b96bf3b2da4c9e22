/*
 * Shows one doctor's profile and lets the user book, request a doctor change, chat, share,
 * bookmark or leave a message. initView reads the doctor id from the intent extras or, when opened
 * from a link, from the URI's id parameter. It then fires two independent POSTs: one fills the
 * header views and stores doctorInfo, the other adds one tag view per specialty to the flow
 * layout. doctorInfo is the shared state most actions depend on: booking and the popup menu do
 * nothing until it has loaded, and the bookmark toggle reads and rewrites its isCount. The from
 * extra switches the apply button between booking and a doctor-change request.
 */
package com.garteno.concentrate.ui.home;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.GoodatListDataBean;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.ui.common.ShareListener;
import com.garteno.concentrate.utils.Utils;
import com.garteno.concentrate.view.MyFlowLayout;
import com.garteno.concentrate.view.dialog.LeaveMsgDialog;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.ScreenUtils;
import com.qinq.library.view.CustomCircleIv;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医生详情介绍页面
 */

public class DoctorDetailActivity extends BaseTitleActivity {

    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.iv_head)
    CustomCircleIv ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_flow)
    MyFlowLayout vFlow;

    /**
     * Entry mode read from the extras; "4" turns the apply button into a doctor-change request,
     * and anything else, including the default "-1", means booking.
     */
    private String from = "-1";
    private String doctorId;
    /**
     * Set only by a successful profile request; it stays null while loading or after a failure,
     * which is what the null checks in onViewClicked and showPopupMenu guard against.
     */
    private UserDataBean.UserBean doctorInfo;
    /**
     * The bookmark entry of the most recently shown popup menu, kept so the success callback in
     * collect can retitle it.
     */
    private MenuItem collectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_doctor_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Extras are read first so that a link's id parameter, checked next, overrides any
        // doctorId extra; if neither supplies one, doctorId stays null and both requests are built
        // with a null id.
        if (getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString("from", "-1");
            doctorId = getIntent().getExtras().getString("doctorId");
        }


        // 通过链接打开时从 id 参数取医生
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                doctorId = uri.getQueryParameter("id");
            }
        }


        setTitle("医生介绍详情");
        setBack();
        // The title bar's right icon opens the popup menu, anchored to that icon.
        setRightIv(R.drawable.add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v);
            }
        });
        // The two requests run independently, so the profile and the tags may arrive in either
        // order.
        initData();
        getGoodatList();
        switch (from) {
            case "4":
                tvApply.setText("申请更换为此医生");
                break;
            default:
                tvApply.setText("申请预约就诊");
                break;
        }
    }


    /**
     * 获取医生信息
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", doctorId);
        params.put("memberId", Utils.getUserId());
        // setUnShowToast is applied to this call only; the failure callback is empty, so on
        // failure doctorInfo stays null and the views keep whatever the layout shows.
        HttpCall.post().setContext(mContext).setUnShowToast()
                .setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/member/findMember.do")
                .build()
                .call(new HttpCallBack<UserDataBean>() {
                    @Override
                    public void successful(String resultString, int id, UserDataBean resultBean) {
                        doctorInfo = resultBean.getData();
                        Glide.with(mContext).load(doctorInfo.getHeadImgUrlPath()).into(ivHead);
                        tvName.setText(doctorInfo.getNickName());
                        // Specialty and title are joined with a single space, e.g. "A" and "B"
                        // give "A B"; a null part appears as the text "null".
                        tvMajor.setText(doctorInfo.getHasName() + " " + doctorInfo.getPositionalName());
                        tvHospital.setText(doctorInfo.getHiName());
                        tvContent.setText(doctorInfo.getResume());
                    }

                    @Override
                    public void defeated(UserDataBean errorBean, Exception e, int id) {

                    }
                }, UserDataBean.class);
    }


    /**
     * 获取医生的擅长
     */
    private void getGoodatList() {
        Map<String, String> params = new HashMap<>();
        // Here the doctor's id goes under the memberId key, whereas initData sends it under id.
        params.put("memberId", doctorId);
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/member/label/list.do")
                .build()
                .call(new HttpCallBack<GoodatListDataBean>() {
                    @Override
                    public void successful(String resultString, int id, GoodatListDataBean resultBean) {
                        // A null or empty list leaves the flow layout untouched.
                        if (resultBean.getData() == null || resultBean.getData().isEmpty()) {
                            return;
                        }
                        List<GoodatListDataBean.DataBean> list = resultBean.getData();
                        // Each specialty becomes one TextView; earlier tags are not removed, so
                        // every successful call appends to what is already there.
                        for (int i = 0; i < list.size(); i++) {
                            TextView tv = new TextView(mContext);
                            tv.setText(list.get(i).getShortZh());
                            tv.setTextColor(Color.parseColor("#222222"));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Margins and padding are raw pixels; the 10 px left and right margins
                            // are why the maximum width is the screen width minus 20, so one tag
                            // never exceeds a row.
                            params.setMargins(10, 10, 10, 10);
                            tv.setLayoutParams(params);
                            tv.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - 20);
                            tv.setPadding(20, 10, 20, 10);
                            tv.setBackgroundResource(R.drawable.bg_rect_gray_conner);
                            vFlow.addView(tv);
                        }
                    }

                    @Override
                    public void defeated(GoodatListDataBean errorBean, Exception e, int id) {

                    }
                }, GoodatListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Both the apply and the consult button are routed here by the binding class.
     */
    @OnClick({R.id.tv_apply, R.id.tv_consult})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_apply:
                // In doctor-change mode the apply button ignores the profile and passes only type
                // "21"; booking instead needs the loaded doctorInfo and does nothing until it
                // arrives.
                switch (from) {
                    case "4":
                        bundle.putString("type","21");
                        skipAct(ChangeDoctorResultActivity.class,bundle);
                        break;
                    default:
                        // 医生信息尚未加载时不预约
                        if (doctorInfo == null) break;
                        bundle.putSerializable("doctorInfo", doctorInfo);
                        skipAct(OrderVisitActivity.class, bundle);
                        break;

                }
                break;
            case R.id.tv_consult:
                // Chat can start before the profile loads: the doctor id is the conversation
                // target, and the title falls back to a fixed label when no nickname is known.
                if (doctorInfo != null) {
                    RongIM.getInstance().startPrivateChat(mContext, doctorId, doctorInfo.getNickName());
                } else {
                    RongIM.getInstance().startPrivateChat(mContext, doctorId, "咨询聊天详情");
                }
                break;
        }
    }


    /**
     * 显示popupmenu
     *
     * @param view
     */
    private void showPopupMenu(View view) {
        // 医生信息尚未加载时不显示菜单
        if (doctorInfo == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(this, view);
        //通过代码加载Menu
        popupMenu.getMenuInflater()
                .inflate(R.menu.menu_list_1, popupMenu.getMenu());
        // The second item of menu_list_1 is taken as the bookmark entry; any isCount above zero
        // means bookmarked, e.g. "1" gives the cancel title and "-1" or "0" the add title.
        collectItem = popupMenu.getMenu().getItem(1);
        if (Integer.parseInt(doctorInfo.getIsCount()) > 0) {
            collectItem.setTitle("取消收藏");
        } else {
            collectItem.setTitle("收藏");
        }
        //监听菜单的点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        share();
                        break;
                    case R.id.collect:
                        // The choice uses isCount at click time, and the success callback in
                        // collect flips that same value, so one request changes the state once.
                        if (Integer.parseInt(doctorInfo.getIsCount()) > 0) {
                            //取消收藏
                            collect(false);
                        } else {
                            //添加收藏
                            collect(true);
                        }
                        break;
                    case R.id.leave:
                        //留言
                        LeaveMsgDialog leaveMsgDialog = new LeaveMsgDialog(mContext);
                        // The message is sent only when the dialog's yes listener fires with its
                        // content.
                        leaveMsgDialog.setListener(new LeaveMsgDialog.OnYesClickListener() {
                            @Override
                            public void onClick(String content) {
                                leaveMsg(content);
                            }
                        });
                        leaveMsgDialog.show();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        popupMenu.show();
    }


    /**
     * 添加或取消收藏
     *
     * @param isAdd
     */
    private void collect(boolean isAdd) {
        // Add and cancel take the same parameters and differ only in URL; type is fixed at "2".
        String url = "https://www.service.example/treatHeartFront/rest/patient/collect/add.do";
        if (!isAdd) {
            url = "https://www.service.example/treatHeartFront/rest/patient/collect/cancel.do";
        }
        Map<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("relevanceId", doctorId);
        params.put("type", "2");
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl(url)
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String resultString, int id, BaseBean resultBean) {
                        // The new state is derived from isCount, not from isAdd; the menu chose
                        // isAdd from that same value, so both agree. Writing "-1" or "1" keeps
                        // later parseInt checks on the intended side of zero.
                        if (Integer.parseInt(doctorInfo.getIsCount()) > 0) {
                            doctorInfo.setIsCount("-1");
                            collectItem.setTitle("收藏");
                            showToast("取消收藏成功");
                        } else {
                            doctorInfo.setIsCount("1");
                            collectItem.setTitle("取消收藏");
                            showToast("收藏成功");
                        }
                    }

                    @Override
                    public void defeated(BaseBean errorBean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }


    /**
     * 留言
     *
     * @param content
     */
    private void leaveMsg(String content) {
        // Posts only the message text and the current user's id; both callbacks are empty, so no
        // result is shown to the user.
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.service.example/treatHeartFront/rest/plat/leave/word/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String resultString, int id, BaseBean resultBean) {

                    }

                    @Override
                    public void defeated(BaseBean errorBean, Exception e, int id) {

                    }
                }, BaseBean.class);
    }


    /**
     * 分享
     */
    private void share() {

        // Reached only from the popup menu, which returns early until doctorInfo is loaded, so the
        // nickname and resume used below exist. The link carries the doctor id as its id query
        // parameter, the same one initView reads from an opening URI.
        String url = "https://www.service.example/treatHeartFront/rest/member/shareDoctor.do?id=" + doctorId;
        UMWeb web = new UMWeb(url);
        web.setTitle(doctorInfo.getNickName());//标题
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));  //缩略图
        web.setDescription(doctorInfo.getResume());//描述
        // The share panel lists only the two WEIXIN targets, and ShareListener receives the share
        // result.
        ShareAction shareAction = new ShareAction(mContext)
                .withMedia(web)//分享内容
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(mContext));

        shareAction.open();


    }


}
