/*
 * Shows one answer's title and content, taken unchanged from the "title" and "content" extras that
 * the answer list on the service detail screen puts in.
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;

public class ExamineAnswerInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_examine_answer_info);
    }

    @Override
    public void initView() {
        setTitle("答疑详情");
        setBack();
        initData();
    }
    private void initData() {
        // The intent must carry extras; a missing key yields null for that text.
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        String content = bundle.getString("content");
        tv_message_title.setText(title);
        tv_content.setText(content);
    }
    @Override
    public void bindEvent() {

    }
}
