/*
 * Shows the result screen after an assessment: a check-mark image, a completion message, and
 * either the received description or a sentence naming the assigned symptom category. Two lists
 * follow, hospitals and popular-science items, and each is filled by its own POST request keyed on
 * the symptom text. Each list and its header are hidden when the reply has no rows. Tapping a
 * hospital opens the doctor list with the symptom and hospital id, tapping an item opens a video
 * or article page, and the right-hand title button returns to the main screen.
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.HospitalAdapter;
import com.garteno.concentrate.adapter.LectureLeftAdapter;
import com.garteno.concentrate.entity.HospitalDataBean;
import com.garteno.concentrate.entity.ScienceLeftDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.home.DoctorListSymptomActivity;
import com.garteno.concentrate.ui.lecture.ArticleDetailActivity;
import com.garteno.concentrate.ui.lecture.VideoDetailActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssessBackActivity extends BaseTitleActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rcv_hospital)
    RecyclerView rcvHospital;
    @BindView(R.id.rcv_artical)
    RecyclerView rcvArtical;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_artical)
    TextView tvArtical;
    /**
     * The adapter is built over hospitalList, so that list must keep the same object; the callback
     * clears and refills it in place and then only needs notifyDataSetChanged.
     */
    private HospitalAdapter hospitalAdapter;
    private List<HospitalDataBean.HospitalBean> hospitalList = new ArrayList<>();

    /**
     * Symptom text from the intent; it picks the fallback message, is passed on to the doctor list
     * and filters both requests.
     */
    private String symptom;
    private String description;
    private String symptomId;
    private LectureLeftAdapter articalAdapter;
    private List<ScienceLeftDataBean.ScienceLeftBean> articalList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_asses_back);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() is dereferenced directly, so this screen must be started with a bundle; a
        // missing key yields a null string, which for description falls through to the generated
        // sentence.
        symptom = getIntent().getExtras().getString("symptom");
        description = getIntent().getExtras().getString("description");
        symptomId = getIntent().getExtras().getString("symptomId");
        setBack();
        setTitle("评估反馈");
        ivImg.setImageResource(R.drawable.duihao);
        tvResult.setText("评估完成");

        // A null or empty description selects the generated sentence, which is the fixed prefix
        // followed by the symptom text.
        if (!TextUtils.isEmpty(description))
            tvContent.setText(description);
        else
            tvContent.setText("根据您的诊前评估信息，我们将您划分至" + symptom);

        setRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after opening the main screen keeps back from returning to this result
                // page.
                skipAct(MainActivity.class);
                finish();
            }
        });
        // The adapter is created and attached before the request is sent, so the success callback
        // always has an adapter to notify.
        hospitalAdapter = new HospitalAdapter(mContext, hospitalList, R.layout.item_hospital);
        hospitalAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Starts from the bundle this screen received, so whatever extras came in are
                // forwarded along with hospitalId and symptom.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("hospitalId", hospitalList.get(position).getId());
                bundle.putString("symptom", symptom);
                skipAct(DoctorListSymptomActivity.class, bundle);
            }
        });
        rcvHospital.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rcvHospital.setAdapter(hospitalAdapter);
        getHospitalList();

        articalAdapter = new LectureLeftAdapter(mContext, articalList, R.layout.item_lecture_left);
        articalAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ScienceLeftDataBean.ScienceLeftBean scienceLeftBean = articalList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", scienceLeftBean.getId());
                bundle.putString("title", scienceLeftBean.getTitle());
                bundle.putString("from", "2");
                // Type "1" selects the video page; any other value, null included, opens the
                // article page.
                if ("1".equals(scienceLeftBean.getType())) {
                    skipAct(VideoDetailActivity.class, bundle);
                } else {
                    skipAct(ArticleDetailActivity.class, bundle);
                }
            }
        });
        rcvArtical.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rcvArtical.setAdapter(articalAdapter);
        getArticalList();
    }

    @Override
    public void bindEvent() {

    }

    /**
     * 获取医院列表
     */
    private void getHospitalList() {
        HashMap<String, String> params = new HashMap<>();
        // Page 1 with size 1000 fetches the whole list in one request; rows past the thousandth
        // are never asked for.
        params.put("page", "1");
        params.put("pageSize", "1000");
        params.put("symptom", symptom);

        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/hospital/info/findHealthHospitalList.do")
                .build()
                .call(new HttpCallBack<HospitalDataBean>() {
                    @Override
                    public void successful(String response, int id, HospitalDataBean bean) {
                        // Clearing first means a reply with null data or no rows empties the list
                        // instead of keeping earlier entries.
                        hospitalList.clear();
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty()) {
                            hospitalList.addAll(bean.getData().getRows());
                        }
                        hospitalAdapter.notifyDataSetChanged();
                        // Header and list are set to GONE together, not INVISIBLE, so an empty
                        // section takes no space on screen.
                        if (hospitalList.size() == 0) {
                            tvHospital.setVisibility(View.GONE);
                            rcvHospital.setVisibility(View.GONE);
                        } else {
                            tvHospital.setVisibility(View.VISIBLE);
                            rcvHospital.setVisibility(View.VISIBLE);
                        }
                    }

                    // Failure is ignored, so the list and the section's visibility stay as they
                    // were before the call.
                    @Override
                    public void defeated(HospitalDataBean bean, Exception e, int id) {

                    }
                }, HospitalDataBean.class);
    }

    /**
     * 获取文章列表
     */
    private void getArticalList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "1000");
        // The symptom text doubles as the science type name, so articles are matched on the same
        // text as hospitals.
        params.put("polularScienceTypeName", symptom);

        HttpCall.post().setContext(mContext)
                .setParams(params)
                .setUrl("https://www.api-host.example/treatHeartFront/rest/polular/science/article/list.do")
                .build()
                .call(new HttpCallBack<ScienceLeftDataBean>() {
                    @Override
                    public void successful(String response, int id, ScienceLeftDataBean bean) {
                        articalList.clear();
                        if (bean.getData() != null && !bean.getData().getRows().isEmpty())
                            articalList.addAll(bean.getData().getRows());
                        articalAdapter.notifyDataSetChanged();
                        // Same empty-section rule as the hospital list: no rows hides both the
                        // header and the list.
                        if (articalList.size() == 0) {
                            tvArtical.setVisibility(View.GONE);
                            rcvArtical.setVisibility(View.GONE);
                        } else {
                            tvArtical.setVisibility(View.VISIBLE);
                            rcvArtical.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void defeated(ScienceLeftDataBean bean, Exception e, int id) {

                    }
                }, ScienceLeftDataBean.class);
    }
}
