/*
 * Splash screen that routes on launch. onCreate reads the "isStart" flag written by
 * GuidePageActivity: if it is "1", a logged-in user with a non-empty token goes to MainActivity
 * and anyone else to LoginActivity; otherwise the guide opens. Either way this activity finishes
 * at once. startCount holds the same routing behind a five-second CountDownTimer.
 */
package com.garteno.concentrate.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.login.LoginActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseActivity;
import com.qinq.library.util.SharePreferenceUtil;

public class WelcomeActivity extends BaseActivity {


    private static final String TAG = "【WelcomeActivity】";
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    private Animation animation;

    private CountDownTimer timer;
    private boolean isIntent = false;
    private boolean hasRightToken = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wel_come);
        ButterKnife.bind(this);
        //全屏
        hideAction();
        rlMain.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        String isStart = SharePreferenceUtil.readString(this,"isStart");

        // Any value other than "1", including an unset flag, counts as a first launch and opens
        // the guide.
        if (!TextUtils.isEmpty(isStart)&&isStart.equals("1")){
            if (Utils.isLogin()&&!TextUtils.isEmpty(Utils.getToken())){
                skipAct(MainActivity.class);
            }else{
                skipAct(LoginActivity.class);
            }
            finish();
        }else{
            GuidePageActivity.start(this);
            finish();
        }
    }

    //启动计时器
    private void startCount() {
        // Runs 5000 ms in total with a tick every 1000 ms.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, giving whole seconds left minus one; e.g.
                // 1500 ms left gives 1500 / 1000 - 1 = 0, which triggers the routing on the last
                // tick.
                int time = (int) millisUntilFinished / 1000 - 1;
                if (0 == time) {
                    // When isIntent is true the routing on this tick is skipped.
                    if (isIntent)
                        return;
                    String isStart = SharePreferenceUtil.readString(WelcomeActivity.this, "isStart");
                    if (!TextUtils.isEmpty(isStart)&&isStart.equals("1")){
                        if (Utils.isLogin()&&!TextUtils.isEmpty(Utils.getToken())){
                            skipAct(MainActivity.class);
                        }else{
                            skipAct(LoginActivity.class);
                        }
                    }else{
                        GuidePageActivity.start(WelcomeActivity.this);
                    }
                    finish();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
