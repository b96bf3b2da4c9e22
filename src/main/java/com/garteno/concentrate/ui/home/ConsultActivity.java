/*
 * Shows the RongCloud conversation list inside fl_conversation_list, titled 在线咨询 with a back
 * button; bindEvent does nothing.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.qinq.library.base.BaseTitleActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 在线咨询：融云会话列表
 */
public class ConsultActivity extends BaseTitleActivity {

    @BindView(R.id.fl_conversation_list)
    FrameLayout flConversationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_consult);
    }

    @Override
    public void initView() {
        setTitle("在线咨询");
        setBack();
        // replace rather than add, so running initView again swaps in a fresh list instead of
        // stacking a second fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_conversation_list, new ConversationListFragment()).commit();
    }

    @Override
    public void bindEvent() {

    }
}
