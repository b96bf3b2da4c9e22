/*
 * Shows the payment-success page, whose tip text, right-button label and button targets depend on
 * the "from" extra read in initView. A "from" of "1" means a purchased project, named from the
 * "type" extra. Any other value, including a missing one, gets the generic thank-you text, and "3"
 * changes only the right label and its action. onViewClicked reads the same stored value, so
 * initView must run before a click is handled. After opening a page, the click handler hands
 * ActivityPageManager a list of classes to keep, always including MainActivity.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.examination.ExamTypeListActivity;
import com.garteno.concentrate.ui.person.ServerOrderActivity;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于支付成功提示
 * <br/> 根据来源不同进行不同展示
 * <br/>1.预约体检
 * <br/>2.预约医院
 * <br/>3.预约服务
 */
public class PaySuccessActivity extends BaseTitleActivity {

    @BindView(R.id.tv_commit_left)
    TextView tvCommitLeft;
    @BindView(R.id.tv_commit_right)
    TextView tvCommitRight;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Holds the source code from the "from" extra. It is always compared as literal.equals(from),
     * so a null value falls into the non-"1" branches without throwing.
     */
    private String from;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay_success);
        ButterKnife.bind(this);
    }

    /**
     * 初始化视图
     */
    @Override
    public void  initView() {
        // The launching intent must carry extras; only the "from" key itself may be absent.
        from = getIntent().getExtras().getString("from");
        setTitle("支付订单");
        setBack();
        setRight("返回首页", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipAct(MainActivity.class);
                finish();
            }
        });
        // The right button gets the home label here; the title bar's right action also returns
        // home and finishes this page.
        if ("1".equals(from)) {
            tvCommitRight.setText("返回首页");
            String typeName = "心脏监测";
            // Example: type "3" gives 康复项目, and a missing type or "1" keeps the default 心脏监测.
            if ("2".equals(getIntent().getExtras().getString("type"))) {
                typeName = "远程医疗";
            } else if ("3".equals(getIntent().getExtras().getString("type"))) {
                typeName = "康复项目";
            }
            tvTip.setText("你已成功购买" + typeName +"项目服务，平台工作人员将马上与您联系，如有问题请致电01000000000");
        } else {
            tvCommitRight.setText("我要预约就诊");
            // For "3" the label set just above is replaced; every other non-"1" value keeps the
            // first label.
            if ("3".equals(from)) {
                tvCommitRight.setText("继续预约就诊");
            }
            tvTip.setText("感谢您购买我们的服务");
        }
    }

    /**
     * 加载绑定事件
     */
    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.tv_commit_left, R.id.tv_commit_right})
    public void onViewClicked(View view) {
        // MainActivity is always in the list, and each branch that opens a page adds that page's
        // class before the list is handed to finishActivityExcept.
        List<Class<?>> classes = new ArrayList<>();
        classes.add(MainActivity.class);
        switch (view.getId()) {
            case R.id.tv_commit_left:
                //体检详情
                if ("1".equals(from)) {
                    skipAct(ExamTypeListActivity.class);
                    classes.add(ExamTypeListActivity.class);
                }else {
                    skipAct(ServerOrderActivity.class);
                    classes.add(ServerOrderActivity.class);
                }
                ActivityPageManager.getInstance().finishActivityExcept(classes);
                break;
            case R.id.tv_commit_right:
                //我要预约就诊
                if ("1".equals(from)) {
                    skipAct(MainActivity.class);
                } else if ("3".equals(from)) {
                    // For "3" no page is opened; the only action is this call to
                    // ActivityPageManager with 2.
                    ActivityPageManager.getInstance().finishLastIndexActivity(2);
                } else {
                    skipAct(HospitalActivity.class);
                    classes.add(HospitalActivity.class);
                    ActivityPageManager.getInstance().finishActivityExcept(classes);
                }
                break;
        }
    }
}
