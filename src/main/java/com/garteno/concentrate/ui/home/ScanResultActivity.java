/*
 * Shows the text passed in the "result" extra in an editable field under an OCR scan title.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;

public class ScanResultActivity extends BaseTitleActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scan_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("OCR文字扫描处理");
        setBack();
        // The launching intent must carry extras, because getExtras() is used without a null
        // check.
        result = getIntent().getExtras().getString("result");
        etContent.setText(result);
    }

    @Override
    public void bindEvent() {

    }
}
