/*
 * Shows a pageable list of the current member's service package orders, requested with state "1"
 * and with a positionalId filter when the caller passed one, and hands the picked order back to
 * the caller. initView wires the adapter and the pull frame. Pull-down and onResume both reset
 * page to 1 and call initData; pull-up calls initData again only while page has not passed pages.
 * Only initData's success callback changes the shared list, page and pages.
 */
package com.garteno.concentrate.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ServerMenuAdapter;
import com.garteno.concentrate.entity.ServerOrderListDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.NumberFormat;
import com.qinq.library.util.ToastUtils;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServerMenuAccessActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    /**
     * The adapter reads the same list instance that initData fills, so the list must be changed in
     * place and never reassigned, or notifyDataSetChanged would not show new rows.
     */
    private ServerMenuAdapter adapter;
    /**
     * page is the next page to request and pages is the page count from the last non-empty
     * response; both start at 1 so the first load goes through.
     */
    private int page = 1;
    private int pages = 1;
    private List<ServerOrderListDataBean.ServerOrderBean> list = new ArrayList<>();
    /**
     * Stays null when the intent has no extras, and initData then leaves it out of the request.
     */
    private String positionalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_server_menu);
    }

    @Override
    public void initView() {

        if(getIntent().getExtras()!=null){
            positionalId = getIntent().getExtras().getString("positionalId");
        }

        setTitle("服务套餐选择");
        setBack();
        setRight("购买套餐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The purchase list receives from "3" and the current positionalId, which may be
                // null.
                bundle.putString("from", "3");
                bundle.putString("positionalId",positionalId);
                skipAct(ServerListActivity.class, bundle);
            }
        });
        adapter = new ServerMenuAdapter(mContext, list, R.layout.item_server_menu);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The launching intent is reused as the result, so the caller gets its own extras
                // back, including positionalId, together with the chosen ServerOrderBean.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ServerOrderBean", list.get(position));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4.0f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);//控制时间显示
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example with pages = 2: the first load asks for page 1 and leaves page at 2, one
                // pull-up fetches page 2 and leaves page at 3, and the next pull-up finds 3 > 2
                // and stops. No request runs in this branch, so the frame is completed here
                // directly.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                initData();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refetches the list whenever the user comes back,
        // for example from the purchase screen.
        page = 1;
        initData();
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("state", "1");
        params.put("page", page + "");
        params.put("pageSize", "15");
        if(!TextUtils.isEmpty(positionalId)){
            params.put("positionalId", positionalId);
        }
        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.service-host.example/treatHeartFront/rest/set/meal/order/list.do")
                .build()
                .call(new HttpCallBack<ServerOrderListDataBean>() {
                    @Override
                    public void successful(String data, int id, ServerOrderListDataBean bean) {

                        // Only a first-page result replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // An empty or missing page leaves page and pages unchanged. With no rows
                        // on page 1 the list stays empty, and the next pull-up asks for page 1
                        // again.
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            pages = NumberFormat.toInt(bean.getData().getPages());
                            page++;
                            list.addAll(bean.getData().getRows());
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(ServerOrderListDataBean bean, Exception e, int id) {

                    }
                }, ServerOrderListDataBean.class);
    }
}
