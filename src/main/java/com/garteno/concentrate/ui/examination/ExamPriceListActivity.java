/*
 * Lists the price options for one monitoring device. Tapping an entry forwards the launch extras
 * plus that entry to PatientListActivity to pick a patient. initView reads heartMonitorId and
 * type, attaches the adapter to the shared list and then requests prices. The reply replaces the
 * list contents and refreshes the adapter.
 */
package com.garteno.concentrate.ui.examination;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ExaminePriceListAdapter;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamPriceListActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * The adapter is given this same instance, so it must be changed in place with clear and
     * addAll, not reassigned, for the rows to update.
     */
    private List<ExaminePriceListDataBean.ExaminePriceBean> list = new ArrayList<>();
    private ExaminePriceListAdapter adapter;

    private String heartMonitorId;//检测器Id
    private String type;//type(1,心脏检测服务;2,就诊服务;)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_exam_price_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        heartMonitorId = getIntent().getExtras().getString("heartMonitorId");
        type = getIntent().getExtras().getString("type");

        setTitle("服务价格列表");
        setBack();
        adapter = new ExaminePriceListAdapter(mContext, list, R.layout.item_examine_price_list);
        adapter.setOnIconClickListener(new ExaminePriceListAdapter.OnIconClickListener() {
            @Override
            public void onClick(int position) {
                //选择关联患者
                Bundle mBundle = getIntent().getExtras();
                // The incoming extras are reused, so heartMonitorId and type travel on together
                // with the chosen entry and a from value of "5".
                mBundle.putSerializable("examinePriceBean", list.get(position));
                mBundle.putString("from", "5");
                skipAct(PatientListActivity.class, mBundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        initData();
    }


    @Override
    public void bindEvent() {

    }


    /**
     * Asks the price endpoint for the entries of heartMonitorId.
     */
    private void initData() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("heartMonitorId", heartMonitorId);
        HttpCall.post().setContext(mContext)
                .setParams(mParams)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/heart/monitor/price/list.do")
                .build()
                .call(new HttpCallBack<ExaminePriceListDataBean>() {

                    @Override
                    public void successful(String jsonStr, int resId, ExaminePriceListDataBean bean) {
                        List<ExaminePriceListDataBean.ExaminePriceBean> prices = bean.getData();
                        // The list is cleared before the reply is checked, so a null or empty
                        // reply empties the screen; for example, zero entries shows no rows.
                        list.clear();
                        if (prices != null && !prices.isEmpty()) {
                            list.addAll(prices);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // On failure the rows already shown are kept.
                    @Override
                    public void defeated(ExaminePriceListDataBean bean, Exception e, int resId) {

                    }
                }, ExaminePriceListDataBean.class);
    }


}
