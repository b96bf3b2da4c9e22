/*
 * Shows one message's title, creation date and content, read from the serializable "MessageBean"
 * extra that MessageActivity puts in the bundle it passes to skipAct. initView sets the title and
 * back button and then fills the three text views from that bean.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.MessageDataBean;
import com.qinq.library.base.BaseTitleActivity;

public class MessageDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tv_message_title)
    TextView tv_message_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private MessageDataBean.MessageBean messageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_message_detail);
    }


    @Override
    public void initView() {
        setTitle("消息详情");
        setBack();
        initData();
    }

    private void initData() {
        // The key must match the "MessageBean" key used by the screen that opens this one; the
        // bean is read once and only displayed.
        messageBean = (MessageDataBean.MessageBean) getIntent().getExtras().getSerializable("MessageBean");
        tv_message_title.setText(messageBean.getTitle());
        tv_date.setText(messageBean.getCreateDate());
        tv_content.setText(messageBean.getMsgContent());

    }

    @Override
    public void bindEvent() {

    }
}
