/*
 * Lets the user pick an order category: the first row opens the device list, and the second opens
 * the proof list with type "2".
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;

public class ExamTypeListActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_exam_type_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("选择查看订单类型");
        setBack();
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_1:
                // This row opens the device list with no extras.
                skipAct(ExaminationDeviceListActivity.class);
                break;
            case R.id.ll_2:
                // Type "2" tells the proof list screen which order category to show.
                bundle.putString("type", "2");
                skipAct(ExaminationProofListActivity.class, bundle);
                break;
        }
    }
}
