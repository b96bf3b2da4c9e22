/*
 * Shows a list of selectable rows followed by a footer that holds a reason field and a commit
 * button. initView builds the footer, creates the adapter over the shared list, attaches the
 * footer, and routes row taps to the adapter's selection. It then fills the list with placeholder
 * rows.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.CancelServerReqAdapter;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class CancelServerReqActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CancelServerReqAdapter adapter;
    private List<String> list = new ArrayList<>();
    private View footView;
    private EditText et_reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cancel_server_req);
        // Binding must come after setContentView, because the generated binding looks up
        // R.id.recyclerView in the window and throws if the view is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        setTitle("取消服务申请");
        setBack();
        // initFooter has to run before the adapter is built, because footView stays null until it
        // is inflated and addFootView below needs it.
        initFooter();
        adapter = new CancelServerReqAdapter(mContext, list, R.layout.item_cancel_server_req);
        adapter.addFootView(footView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row hands its position to the adapter as the selected row.
                adapter.setSelectPosi(position);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initData();
    }

    /**
     * Adds ten strings, "0" through "9". The list changes after the adapter was built, so
     * notifyDataSetChanged is needed to draw the rows.
     */
    private void initData() {
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        adapter.notifyDataSetChanged();
    }

    private void initFooter() {
        //通过布局填充器 加载布局
        footView = LayoutInflater.from(mContext).inflate(R.layout.layout_cancel_server_req, null);
        // Inflating with a null parent drops the root layout params from the XML, so full width
        // and wrapped height are set here by hand.
        footView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        et_reason = footView.findViewById(R.id.et_reason);
        footView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void bindEvent() {


    }
}
