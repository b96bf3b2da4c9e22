/*
 * Shows one hospital's image, logo, name, description text and a list of second-level entries,
 * loaded from the server using the hospital id passed in the launching intent. initView reads that
 * id, connects the RecyclerView to an adapter backed by the list field, and calls initData.
 * initData posts the id and, on success, stores the response data and calls updateView, which
 * fills the views and refreshes the adapter. Tapping a row opens ProfessionalDoctorActivity2 with
 * the hospital id and that row's id.
 */
package com.garteno.concentrate.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HospitalDetailAdapter;
import com.garteno.concentrate.entity.HospitalDetailDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HospitalDetailActivity extends BaseTitleActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;

    private HospitalDetailAdapter adapter;
    /**
     * The adapter is built on this same list instance, so updateView refills it in place;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    private List<HospitalDetailDataBean.SecondListBean> list = new ArrayList<>();
    private String id;
    private HospitalDetailDataBean.HospitalDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The launching intent must carry extras with an "id" string. That value is sent with the
        // detail request and forwarded when a row is tapped.
        id = getIntent().getExtras().getString("id");
        setTitle("医院介绍");
        setBack();
        adapter = new HospitalDetailAdapter(mContext, list, R.layout.item_hospital_detail);
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Starts from the extras this activity was launched with, so everything the caller
                // passed goes on to the next screen. The hospital id and the tapped row's id (as
                // administrativeTwoId) are added to it.
                Bundle bundle = HospitalDetailActivity.this.getIntent().getExtras();
                bundle.putString("id", id);
                bundle.putString("administrativeTwoId", list.get(position).getId());
                skipAct(ProfessionalDoctorActivity2.class, bundle);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(adapter);
        initData();
    }

    @Override
    public void bindEvent() {

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // The request body holds only the hospital id read in initView.
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://www.clinic-service.example/treatHeartFront/rest/hospital/info/detail.do").build()
                .call(new HttpCallBack<HospitalDetailDataBean>() {
                    @Override
                    public void successful(String response, int id, HospitalDetailDataBean bean) {
                        // getData may return null; updateView checks for that before touching any
                        // view.
                        detailBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(HospitalDetailDataBean bean, Exception e, int id) {

                    }
                }, HospitalDetailDataBean.class);

    }

    private void updateView() {
        // With no detail data, every view is left as it was.
        if (detailBean != null) {
            HospitalDetailDataBean.HospitalDetailBean.HospitalBean hospitalBean = detailBean.getHospital();
            Glide.with(mContext).load(hospitalBean.getImageUrl()).into(ivImg);
            Glide.with(mContext).load(hospitalBean.getLogoUrl()).into(imgIcon);
            tvHospitalName.setText(hospitalBean.getName());
            tvContent.setText(hospitalBean.getContent());
            // Clearing before adding means a repeated load replaces the rows instead of appending
            // duplicates. notifyDataSetChanged then redraws the whole list.
            list.clear();
            list.addAll(detailBean.getSecondList());
            adapter.notifyDataSetChanged();
        }
    }
}
