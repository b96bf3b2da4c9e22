/*
 * Shows the outcome of a doctor-change request, chosen by the "type" extra, and offers a "完成"
 * action that returns to MainActivity. initView fills in the title, image and texts for "20" and
 * "21" and leaves the layout untouched for any other value.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.qinq.library.base.BaseTitleActivity;

/**
 * 描    述：申请更换医生结果页面
 */
public class ChangeDoctorResultActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Stays "0" when there are no extras, and that value matches neither case below.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_asses_back);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        setBack();
        if (getIntent().getExtras() != null) {
            // If the extras exist but lack "type", getString returns null, and a Java switch on a
            // null String throws.
            type = getIntent().getExtras().getString("type");
        }
        // "20" shows the failure text and "21" the success text, and both use the same image.
        switch (type) {
            case "20":
                setTitle("申请更换医生");
                ivImg.setImageResource(R.drawable.duihao);
                tvResult.setText("更换失败");
                tvContent.setText("如有疑问，您可以电话咨询我们,感谢您使用我们的服务");
                break;
            case "21":
                setTitle("申请更换医生");
                tvResult.setText("更换成功");
                tvContent.setText("感谢您使用我们的服务");
                ivImg.setImageResource(R.drawable.duihao);
                break;

        }
        // Opens MainActivity and then finishes this screen, so Back does not return to the result.
        setRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipAct(MainActivity.class);
                finish();
            }
        });
    }
}
