/*
 * Shows the member's message notifications as a paged list with pull-to-refresh and load-more.
 * initView builds the adapter over the shared list and configures the pull frame. After 100 ms it
 * calls autoRefresh, whose onRefreshBegin resets page to 1 and calls initData. initData posts the
 * user id, the page number and a page size of 15. When a page arrives, page 1 replaces the list,
 * later pages are appended, and page and pages are advanced from the response. Tapping a read
 * message opens MessageDetailActivity at once, while an unread one is first marked read on the
 * server and opened only when that call succeeds.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.MessageAdapter;
import com.garteno.concentrate.entity.MessageDataBean;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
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

public class MessageActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    /**
     * Next page to request, starting at 1; it grows only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Total page count reported by the server; load-more stops once page goes past it.
     */
    private int pages = 1;
    /**
     * The adapter works on this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MessageDataBean.MessageBean> list = new ArrayList<>();

    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        setTitle("消息通知列表");
        setBack();
        adapter = new MessageAdapter(mContext, list, R.layout.item_message);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                readMsg(position);

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        mPtrFrame.setResistance(4f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the user releases the pull rather than as soon as
        // the threshold is passed.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Example: after page 3 of 3 loads, page becomes 4, so 4 > 3 shows the toast and
                // closes the footer with refreshComplete, since no request will do that.
                if (page > pages) {
                    ToastUtils.show("没有更多数据");
                    mPtrFrame.refreshComplete();
                } else {
                    initData();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page here makes initData's success handler clear the old rows before
                // it adds the first page.
                page = 1;
                initData();
            }
        });
        //延时100毫秒后自动刷新，触发onRefreshBegin加载第一页
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);
    }

    private void readMsg(final int position) {
        // An isRead of "1" means the message is already read, so no server call is made.
        if ("1".equals(list.get(position).getIsRead())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MessageBean", list.get(position));
            skipAct(MessageDetailActivity.class, bundle);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", list.get(position).getId());
            HttpCall.post().setContext(mContext).setParams(params)
                    .setUrl("https://www.heart-care.example/treatHeartFront/rest/member/message/read.do")
                    .build().call(new HttpCallBack<BaseBean>() {
                @Override
                public void successful(String response, int id, BaseBean baseBean) {
                    // Marks the local bean as read so the row updates without reloading the list.
                    MessageDataBean.MessageBean bean = list.get(position);
                    bean.setIsRead("1");
                    adapter.notifyDataSetChanged();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MessageBean", bean);
                    skipAct(MessageDetailActivity.class, bundle);
                }

                @Override
                public void defeated(BaseBean baseBean, Exception error, int id) {

                }
            }, BaseBean.class);
        }
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("page", page + "");
        params.put("pageSize", "15");
        // The pull frame is handed to the request along with the parameters.
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame)
                .setUrl("https://www.heart-care.example/treatHeartFront/rest/member/message/list.do")
                .build().call(new HttpCallBack<MessageDataBean>() {
            @Override
            public void successful(String response, int id, MessageDataBean bean) {
                // page still holds the requested page number here, because it is incremented only
                // below.
                if (page == 1) {
                    list.clear();
                }
                // An empty or missing page leaves page and pages unchanged, so the next load-more
                // asks for the same page again.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // The page count arrives as a string and is converted before it is compared
                    // with page in onLoadMoreBegin.
                    pages = NumberFormat.toInt(bean.getData().getPages());
                    page++;
                    list.addAll(bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(MessageDataBean bean, Exception error, int id) {

            }
        }, MessageDataBean.class);

    }

    @Override
    public void bindEvent() {

    }
}
