/*
 * Result screen shown after a request to change doctor. It sets the title and a "完成" button on the
 * right that opens MainActivity and closes this screen.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.qinq.library.base.BaseTitleActivity;

public class ChangeDoctorResultActivity extends BaseTitleActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_change_doctor_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("申请更换医生");
        setBack();
        setRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs after the new activity is started, so going back from MainActivity
                // does not return to this result screen.
                skipAct(MainActivity.class);
                finish();
            }
        });

    }


    @Override
    public void bindEvent() {


    }
}
