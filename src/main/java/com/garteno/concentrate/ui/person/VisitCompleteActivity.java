/*
 * Shows the visit completion page: onCreate sets the layout and binds views, initView sets the
 * title and back button, and bindEvent adds nothing.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;

/**
 * 就诊完成
 */
public class VisitCompleteActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_visit_complete);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("就诊服务完成页");
        setBack();
    }

    @Override
    public void bindEvent() {

    }
}
