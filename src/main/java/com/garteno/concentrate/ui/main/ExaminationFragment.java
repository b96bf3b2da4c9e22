/*
 * Shows one list built from two server lists of examine entries and opens ExaminationInfoActivity
 * with the tapped entry's id and type. tv_right opens ExamTypeListActivity. onCreateView binds
 * views and the click handler to the root from the base class. initView builds the adapter over
 * the list field and starts both requests, which share that list. The device request inserts its
 * rows at the front and the other request appends, so device rows come first in whichever order
 * the responses arrive.
 */
package com.garteno.concentrate.ui.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ExaminationAdapter;
import com.garteno.concentrate.entity.ExamineListDataBean;
import com.garteno.concentrate.ui.examination.ExamTypeListActivity;
import com.garteno.concentrate.ui.examination.ExaminationInfoActivity;
import com.qinq.library.base.BaseFragment;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 考检科
public class ExaminationFragment extends BaseFragment {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ExaminationAdapter adapter;
    /**
     * Filled only by the two request callbacks, neither of which clears it before adding.
     */
    private List<ExamineListDataBean.ExamineBean> list = new ArrayList<>();

    @Override
    public int onSetLayoutId() {
        return R.layout.fg_examination;
    }

    @Override
    public void initView() {
        adapter = new ExaminationAdapter(mContext, list, R.layout.item_examination);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A fresh bundle carries only id and type; nothing from any incoming arguments is
                // forwarded.
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("type", list.get(position).getType());
                skipAct(ExaminationInfoActivity.class, bundle);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(adapter);
        getDeviceData();
        getOtherData();
    }

    private void getOtherData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "100");
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.heartcare.example/treatHeartFront/rest/heart/monitor/otherList.do")
                .build().call(new HttpCallBack<ExamineListDataBean>() {
            @Override
            public void successful(String reponse, int requestId, ExamineListDataBean bean) {
                // getRows is read only when data is non-null. Empty results add nothing, but the
                // adapter still redraws.
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    list.addAll(bean.getData().getRows());
                }
               adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(ExamineListDataBean bean, Exception e, int reqId) {

            }
        }, ExamineListDataBean.class);
    }

    private void getDeviceData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "100");
        // Only this request sends type=1. Both requests ask for page 1 with up to 100 rows, and
        // neither fetches a later page.
        params.put("type", "1");
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.heartcare.example/treatHeartFront/rest/heart/monitor/list.do")
                .build().call(new HttpCallBack<ExamineListDataBean>() {
            @Override
            public void successful(String reponse, int requestId, ExamineListDataBean bean) {
                if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                    // Index 0 puts device rows ahead of any rows already added. For example, if 2
                    // other rows arrive first and then 3 device rows, the device rows take
                    // positions 0 to 2 and the others move to 3 and 4.
                    list.addAll(0, bean.getData().getRows());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(ExamineListDataBean bean, Exception e, int reqId) {

            }
        }, ExamineListDataBean.class);
    }

    @Override
    public void bindEvent() {

    }

    /**
     * This is wired to tv_right by the ButterKnife.bind call in onCreateView.
     */
    @OnClick({R.id.tv_right})
    public void onViewClicked() {
        skipAct(ExamTypeListActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rcv, tvRight and the @OnClick handler to the root view returned by the base class,
        // before that root is handed back.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
