/*
 * Member-info screen that inflates its layout, binds its avatar and three text views, sets a fixed
 * title with a back action and loads a fixed remote image into the circular avatar.
 */
package com.garteno.concentrate.ui.lecture;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.view.CustomCircleIv;

/**
 * 成员信息
 */
public class MemberInfoActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    CustomCircleIv ivImg;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in the
        // activity's content.
        setContentView(R.layout.ac_member_info);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setTitle("用户信息");
        setBack();

        // Glide fetches the image in the background and sets it on ivImg once it is ready.
        Glide.with(mContext).load("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=776555739,3844701526&fm=27&gp=0.jpg").into(ivImg);
    }
}
