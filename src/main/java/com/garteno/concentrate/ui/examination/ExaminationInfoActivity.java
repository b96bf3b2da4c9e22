/*
 * Shows the detail screen for one service and lets the user buy it, share it or favourite it; the
 * service is loaded from the server by the "id" extra of the launching intent. After ButterKnife
 * binds the views in onCreate, initView reads the extras, wires two RecyclerViews to the answers
 * and charges lists, and calls initData. The success callback of initData stores the response in
 * infoBean and calls updateView, which fills the header and refreshes both lists. infoBean stays
 * null until that first response arrives, so share and favourite clicks do nothing before then.
 * The favourite state lives in the heart monitor's isCount value, which collect flips only after
 * the server confirms the change.
 */
package com.garteno.concentrate.ui.examination;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.AnswerAdapter;
import com.garteno.concentrate.adapter.ChargeAdapter;
import com.garteno.concentrate.entity.ExamineInfoDataBean;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.garteno.concentrate.ui.common.ShareListener;
import com.garteno.concentrate.ui.person.PatientListActivity;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseCommonActivity;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExaminationInfoActivity extends BaseCommonActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_factory)
    TextView tvFactory;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rcv_answer)
    RecyclerView rcvAnswer;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.rcv_charge)
    RecyclerView rcvCharge;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_collect)
    ImageView ivRightCollect;
    private AnswerAdapter answerAdapter;
    private ChargeAdapter chargeAdapter;
    /**
     * Both lists are handed to their adapters once, in initView, and are only ever changed in
     * place afterwards, so each adapter keeps rendering the same instance.
     */
    private List<ExamineInfoDataBean.DataBean.AnswerListBean> answers = new ArrayList<>();
    private List<ExamineInfoDataBean.DataBean.ChargeListBean> charges = new ArrayList<>();
    /**
     * Service id from the intent: sent as "id" in the detail request and as relevanceId when
     * favouriting, appended to the share link, and passed on as heartMonitorId.
     */
    private String id;
    /**
     * Optional; it is forwarded to the next screen only when it is non-empty.
     */
    private String renewOrderId;
    /**
     * Null until the detail request succeeds; the share and favourite click branches check it
     * before using it.
     */
    private ExamineInfoDataBean.DataBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_examination_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null here, so this screen must always be started with extras;
        // the "id" read here drives every request below.
        id = getIntent().getExtras().getString("id");
        renewOrderId = getIntent().getExtras().getString("renewOrderId");
        // A missing "type" defaults to "1". Any value other than "1" gets the visit-service title
        // and button text instead of the heart-detection ones.
        type = getIntent().getExtras().getString("type", "1");
        if ("1".equals(type)) {
            setTitle("心脏检测服务介绍");
            tvCommit.setText("心脏检测服务购买");
        }else {
            setTitle("就诊服务介绍");
            tvCommit.setText("就诊服务购买");
        }

        setBack();
        ivRight.setImageResource(R.drawable.fenxiang);
        ivRightCollect.setImageResource(R.drawable.like_gray);
        ivRight.setVisibility(View.VISIBLE);
        ivRightCollect.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.VISIBLE);
        answerAdapter = new AnswerAdapter(mContext, answers, R.layout.item_answer);
        // Tapping a row opens ExamineAnswerInfoActivity with that row's title and content. The
        // position indexes answers directly because the adapter renders that same list.
        answerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                ExamineInfoDataBean.DataBean.AnswerListBean bean = answers.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getTitle());
                bundle.putString("content", bean.getContent());
                skipAct(ExamineAnswerInfoActivity.class, bundle);
            }
        });
        rcvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rcvAnswer.setAdapter(answerAdapter);

        chargeAdapter = new ChargeAdapter(mContext, charges, R.layout.item_charge);
        rcvCharge.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCharge.setAdapter(chargeAdapter);

        // Called last so that both adapters exist before updateView notifies them.
        initData();
    }

    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("memberId", Utils.getUserId());
        HttpCall.post().setContext(mContext).setParams(map).setUrl("https://www.app.example/treatHeartFront/rest/heart/monitor/detail.do").build().call(new HttpCallBack<ExamineInfoDataBean>() {
            @Override
            public void successful(String response, int id, ExamineInfoDataBean result) {
                infoBean = result.getData();
                updateView();
            }

            @Override
            public void defeated(ExamineInfoDataBean result, Exception e, int id) {

            }
        }, ExamineInfoDataBean.class);
    }

    /**
     * Copies the response into the screen. The lists are cleared and refilled rather than replaced
     * because the adapters hold these instances. A null or empty list from the server leaves the
     * matching list empty, and the adapters are still notified.
     */
    private void updateView() {
        List<ExamineInfoDataBean.DataBean.AnswerListBean> answerList = infoBean.getAnswerList();
        List<ExamineInfoDataBean.DataBean.ChargeListBean> chargeList = infoBean.getChargeList();
        ExamineInfoDataBean.DataBean.HeartMonitorBean heartMonitor = infoBean.getHeartMonitor();

        answers.clear();
        charges.clear();

        if (answerList != null && answerList.size() > 0) {
            answers.addAll(answerList);
        }
        if (chargeList != null && chargeList.size() > 0) {
            charges.addAll(chargeList);
        }
        answerAdapter.notifyDataSetChanged();
        chargeAdapter.notifyDataSetChanged();

        tvName.setText(heartMonitor.getName());
        tvFactory.setText(heartMonitor.getManufacturer());
        tvInfo.setText(heartMonitor.getIntroduction());
        tvPhone.setText(heartMonitor.getHotline());
        Glide.with(mContext).load(heartMonitor.getImageUrl()).into(ivImg);
        // The server title replaces the type-based title from initView only when it is non-empty;
        // a title "ABC" is shown as "ABC" followed by the fixed suffix.
        if (!TextUtils.isEmpty(heartMonitor.getTitle())) {
            setTitle(heartMonitor.getTitle() + "介绍");
        }
        // Any positive isCount counts as favourited and shows the yellow icon. Zero or a negative
        // value, including the -1 that collect writes, shows the grey icon.
        if (heartMonitor.getIsCount() > 0) {
            ivRightCollect.setImageResource(R.drawable.like_yellow);
        } else {
            ivRightCollect.setImageResource(R.drawable.like_gray);
        }
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Set from the intent in initView and forwarded unchanged to the purchase screens.
     */
    private String type;

    /**
     * The binding class routes the clicks of all four views to this method.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.iv_right, R.id.iv_right_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Purchase opens ExamPriceListActivity with the service id under the key
            // heartMonitorId, plus the type.
            case R.id.tv_commit:
                Bundle bundle = new Bundle();
                bundle.putString("heartMonitorId", id);
                bundle.putString("type", type);
                // The renewOrderId key is left out entirely when the value is null or empty, so
                // the next screen can test whether the key is present.
                if (!TextUtils.isEmpty(renewOrderId)) {
                    bundle.putString("renewOrderId", renewOrderId);
                }
                skipAct(ExamPriceListActivity.class, bundle);
                break;
            case R.id.iv_right:
                if (infoBean == null) break;
                share();
                break;
            case R.id.iv_right_collect:
                if (infoBean == null) break;
                // Example: with isCount 0 this calls collect(true), which hits the add endpoint;
                // with isCount 1 it calls collect(false), which hits the cancel endpoint.
                if (infoBean.getHeartMonitor().getIsCount() > 0) {
                    collect(false);
                } else {
                    collect(true);
                }
                break;
        }
    }

    /**
     * Builds a web share whose link is the share endpoint with the service id as its query value,
     * takes the title and description from heartMonitor, and uses the app icon as the thumbnail.
     * It then opens the share panel limited to the two listed platforms, and ShareListener
     * receives the result.
     */
    private void share() {
        String url = "https://www.app.example/treatHeartFront/rest/heart/monitor/shareHeartMonitor.do?id=" + id;

        UMWeb web = new UMWeb(url);
        web.setTitle(infoBean.getHeartMonitor().getTitle());
        web.setThumb(new UMImage(mContext, R.mipmap.app_icon));  //缩略图
        web.setDescription(infoBean.getHeartMonitor().getDescription());
        new ShareAction(mContext).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareListener(mContext)).open();
    }

    private List<ExaminePriceListDataBean.ExaminePriceBean> priceList;

    private void getPrice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("heartMonitorId", id);
        HttpCall.post().setContext(mContext).setParams(map).setUrl("https://www.app.example/treatHeartFront/rest/heart/monitor/price/list.do").build().call(new HttpCallBack<ExaminePriceListDataBean>() {
            @Override
            public void successful(String response, int resId, ExaminePriceListDataBean result) {
                priceList = result.getData();
                final List<ExaminePriceListDataBean.ExaminePriceBean> offered = priceList;
                if (priceList != null && !priceList.isEmpty()) {
                    List<String> labels = new ArrayList<String>();
                    for (ExaminePriceListDataBean.ExaminePriceBean bean : priceList) {
                        String unit = "天";
                        if ("2".equals(bean.getCompany())) {
                            unit = "次";
                        }
                        labels.add(bean.getPrice() + "元,共计" + bean.getDays() + unit);
                    }
                    OptionPicker picker = new OptionPicker(mContext, labels);
                    picker.setCanceledOnTouchOutside(false);
                    picker.setDividerRatio(0.0F);
                    picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
                    picker.setCycleDisable(true);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // index maps straight into the list this picker's labels were built
                            // from, in the same order.
                            ExaminePriceListDataBean.ExaminePriceBean examinePriceBean = offered.get(index);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("examinePriceBean", examinePriceBean);
                            bundle.putString("heartMonitorId", id);
                            if (!TextUtils.isEmpty(renewOrderId)) {
                                bundle.putString("renewOrderId", renewOrderId);
                            }
                            bundle.putString("type", type);
                            bundle.putString("from", "5");
                            skipAct(PatientListActivity.class, bundle);
                        }
                    });
                    picker.show();
                } else {
                    showToast("该服务暂未定价，请等待");
                }

            }

            @Override
            public void defeated(ExaminePriceListDataBean result, Exception e, int id) {

            }
        }, ExaminePriceListDataBean.class);
    }

    /**
     * The flag only chooses between the add and cancel endpoints; both requests send the same
     * member id, service id and the fixed type value "6".
     */
    private void collect(final boolean collect) {
        String url= "https://www.app.example/treatHeartFront/rest/patient/collect/add.do";
        if(!collect){
            url="https://www.app.example/treatHeartFront/rest/patient/collect/cancel.do";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", Utils.getUserId());
        map.put("relevanceId",id);
        map.put("type","6");
        HttpCall.post().setContext(this).setParams(map).setUrl(url).build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String response, int id, BaseBean bean) {
                // On success the local flag is flipped from its current value, not from the
                // collect argument. A positive isCount becomes -1 with the grey icon; anything
                // else becomes 1 with the yellow icon. Each case shows its own toast.
                if (infoBean.getHeartMonitor().getIsCount() > 0) {
                    infoBean.getHeartMonitor().setIsCount(-1);
                    ivRightCollect.setImageResource(R.drawable.like_gray);
                    Toast.makeText(mContext,"取消收藏成功",Toast.LENGTH_SHORT).show();
                } else {
                    infoBean.getHeartMonitor().setIsCount(1);
                    ivRightCollect.setImageResource(R.drawable.like_yellow);
                    Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void defeated(BaseBean result, Exception e, int id) {

            }
        }, BaseBean.class);
    }
}
