/*
 * Shows the dictionary entries of type "healthType" from the server in a list under a header view,
 * and opens HealthAssessQuesActivity for the tapped entry. onCreate sets the layout and binds rcv.
 * initView builds the adapter over the list field, attaches it, and then starts the request. The
 * request's success callback refills that same list and tells the adapter to redraw. The next
 * screen gets this screen's intent extras with the chosen entry's id added as "typeId".
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.SymptomMainAdapter;
import com.garteno.concentrate.entity.SystemDictionaryDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 主述与疾病筛选
public class SymptomFilterActivity extends BaseTitleActivity {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    private SymptomMainAdapter adapter;
    /**
     * The adapter receives this list, and the request callback refills it in place. The field
     * itself is never reassigned.
     */
    private List<SystemDictionaryDataBean.DictionaryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_symptom_filter);
        // This must follow setContentView, so that the view with R.id.rcv already exists in the
        // window when the binding looks it up.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("主述与疾病筛选");
        setBack();
        // The "稍后填写" action is added unless the "from" extra equals "10". Calling equals on the
        // literal means a missing extra simply counts as "not 10".
        if (!"10".equals(getIntent().getExtras().getString("from"))) {
            setRight("稍后填写", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转
                    skipAct(MainActivity.class);
                    // After starting MainActivity, this closes the other activities tracked by
                    // ActivityPageManager and keeps only MainActivity.
                    ActivityPageManager.getInstance().finishActivityExcept(MainActivity.class);
                }
            });
        }
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_head_symptom_filter, null);
        adapter = new SymptomMainAdapter(mContext, list, R.layout.item_symptom_main);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bundle is this screen's own extras, so values passed in, such as "from",
                // travel on to the questionnaire along with the new "typeId".
                Bundle bundle = getIntent().getExtras();
                bundle.putString("typeId", list.get(position).getId());
                skipAct(HealthAssessQuesActivity.class, bundle);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCode", "healthType");
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.heartcare.example/treatHeartFront/rest/systemDictionary/list.do")
                .build().call(new HttpCallBack<SystemDictionaryDataBean>() {
            @Override
            public void successful(String reponse, int requestId, SystemDictionaryDataBean bean) {
                // Clearing first makes each response replace the list rather than add to it. Null
                // or empty data leaves the list empty, and the adapter still redraws.
                list.clear();
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    list.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void defeated(SystemDictionaryDataBean bean, Exception e, int reqId) {

            }
        }, SystemDictionaryDataBean.class);
    }

    @Override
    public void bindEvent() {

    }
}
