/*
 * Loads the server's "reportType" dictionary entries into a list and shows them. Tapping an entry
 * opens EditUploadCaseActivity. A pull-down refresh reruns the same request. Each successful
 * response replaces the whole list, and the adapter is redrawn from it.
 */
package com.garteno.concentrate.ui.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.CaseUploadTypeAdapter;
import com.garteno.concentrate.entity.SystemDictionaryDataBean;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.view.MyPtr;

import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseUploadTypeActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;
    private CaseUploadTypeAdapter adapter;
    private int page = 1, pages = 1;
    private List<SystemDictionaryDataBean.DictionaryBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);

    }

    @Override
    public void initView() {
        setTitle("上传类型");
        setBack();
        adapter = new CaseUploadTypeAdapter(mContext, list, R.layout.item_case_upload_type);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes three strings from the tapped entry: its id as reportTypeId, its short
                // Chinese name as reportTypeName, and its short English name as uploadDir.
                Bundle bundle = new Bundle();
                bundle.putString("reportTypeId", list.get(position).getId());
                bundle.putString("reportTypeName", list.get(position).getShortZh());
                bundle.putString("uploadDir", list.get(position).getShortEn());
                skipAct(EditUploadCaseActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Pull setup: resistance 4, and a refresh triggers once the pull reaches 0.8 of the header
        // height. With setPullToRefresh(false), the refresh fires on release rather than mid-pull.
        // The header stays visible while refreshing and closes over 1000 ms.
        mPtrFrame.setResistance(4);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // REFRESH mode enables only the pull-down refresh, not load-more.
        mPtrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down refresh resets page to 1 and reloads. initData replaces the list
                // rather than appending to it.
                page = 1;
                initData();
            }
        });
        // First load runs straight away, without waiting for a pull.
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeCode", "reportType");
        HttpCall.post().setContext(mContext).setParams(params).setPtrFrame(mPtrFrame).
                setUrl("https://api.heartclinic.example/treatHeartFront/rest/systemDictionary/list.do").build().call(new HttpCallBack<SystemDictionaryDataBean>() {
            @Override
            public void successful(String response, int requestCode, SystemDictionaryDataBean returnModel) {
                // Clearing first makes each response replace the rows. Null or empty data leaves
                // the list empty, and the adapter is still notified, so old rows disappear.
                list.clear();
                if (returnModel.getData() != null && !returnModel.getData().isEmpty()) {
                    list.addAll(returnModel.getData());
                }
                adapter.notifyDataSetChanged();
            }

            // On failure the current list is left as it was.
            @Override
            public void defeated(SystemDictionaryDataBean baseBean, Exception e, int requestCode) {

            }
        }, SystemDictionaryDataBean.class);
    }


    @Override
    public void bindEvent() {


    }
}
