/*
 * Shows a heart-monitor service's details and lets the user pick a price plan to buy it. initView
 * reads the "id" extra and attaches two RecyclerView adapters to the answers and charges lists. It
 * then calls initData, which posts that id; on success the response data goes into infoBean and
 * updateView refills the lists and header views. Tapping tvCommit runs getPrice, which posts the
 * same id as heartMonitorId and lists each price in an OptionPicker. A pick sends the chosen bean
 * and the id on to EditConsumerActivity.
 */
package com.garteno.concentrate.ui.examination;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.AnswerAdapter;
import com.garteno.concentrate.adapter.ChargeAdapter;
import com.garteno.concentrate.entity.ExamineInfoDataBean;
import com.garteno.concentrate.entity.ExaminePriceListDataBean;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseRecylerAdapter;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描    述：续费的心电检测信息
 */

public class RenewExamInfoActivity extends BaseTitleActivity {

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

    /**
     * These list objects are the ones handed to the adapters, so updateView must change them in
     * place rather than assign new lists, or the adapters would keep showing the old rows.
     */
    private List<ExamineInfoDataBean.DataBean.AnswerListBean> answers = new ArrayList<>();
    private List<ExamineInfoDataBean.DataBean.ChargeListBean> charges = new ArrayList<>();

    private AnswerAdapter answerAdapter;
    private ChargeAdapter chargeAdapter;
    /**
     * Taken from the "id" extra; it is sent as "id" to the detail request, as "heartMonitorId" to
     * the price request, and forwarded in the bundle on a pick.
     */
    private String id;
    /**
     * Replaced by every successful price response.
     */
    private List<ExaminePriceListDataBean.ExaminePriceBean> priceList;
    /**
     * Set only in the detail request's success callback and read by updateView.
     */
    private ExamineInfoDataBean.DataBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_examination_info);
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // The launching Intent must carry extras, because getExtras() returns null when it has
        // none and the chained call would then throw.
        id = getIntent().getExtras().getString("id");
        setTitle("心脏检测服务凭证");
        setBack();
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("心脏检测服务购买");
        answerAdapter = new AnswerAdapter(mContext, answers, R.layout.item_answer);
        answerAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        rcvAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        rcvAnswer.setAdapter(answerAdapter);

        chargeAdapter = new ChargeAdapter(mContext, charges, R.layout.item_charge);
        rcvCharge.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCharge.setAdapter(chargeAdapter);

        // Runs after both adapters exist, since updateView calls notifyDataSetChanged on them.
        initData();
    }

    /**
     * Posts the monitor id for the detail request. The failure callback is empty, so on an error
     * the screen keeps its current content.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://api.example/treatHeartFront/rest/heart/monitor/detail.do")
                .build().call(new HttpCallBack<ExamineInfoDataBean>() {
            @Override
            public void successful(String response, int id, ExamineInfoDataBean bean) {
                infoBean = bean.getData();
                updateView();
            }

            @Override
            public void defeated(ExamineInfoDataBean bean, Exception exception, int id) {

            }
        }, ExamineInfoDataBean.class);
    }

    /**
     * Clears both lists first, so a null or empty list in the response leaves that section empty
     * instead of keeping stale rows. heartMonitor is dereferenced without a check and must be
     * present.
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
        // For example, a price of 12 gives the label "远程心电的医保收费(12元/天)".
        tvCharge.setText("远程心电的医保收费("+heartMonitor.getPrice()+"元/天)");

    }

    /**
     * The binding class wires tv_commit to this method.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        getPrice();
    }

    /**
     * Each call makes a new request, and each successful response opens its own picker.
     */
    private void getPrice() {
        HashMap<String, String> params = new HashMap<>();
        params.put("heartMonitorId", id);
        HttpCall.post().setContext(mContext).setParams(params)
                .setUrl("https://api.example/treatHeartFront/rest/heart/monitor/price/list.do")
                .build().call(new HttpCallBack<ExaminePriceListDataBean>() {
            @Override
            public void successful(String response, int resId, ExaminePriceListDataBean examinePriceListDataBean) {
                priceList = examinePriceListDataBean.getData();
                final List<ExaminePriceListDataBean.ExaminePriceBean> offered = priceList;
                // A null or empty price list shows no picker, so the tap has no visible effect.
                if (priceList != null && !priceList.isEmpty()) {
                    List<String> list = new ArrayList<>();
                    for (ExaminePriceListDataBean.ExaminePriceBean examinePriceBean : priceList) {
                        // Each label is price then days: a price of 30 for 7 days shows as "30/7".
                        list.add(examinePriceBean.getPrice() + "/" + examinePriceBean.getDays());
                    }
                    OptionPicker picker = new OptionPicker(mContext, list);
                    // The picker cannot be dismissed by touching outside it.
                    picker.setCanceledOnTouchOutside(false);
                    picker.setDividerRatio(0);
                    picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
                    // With cycling disabled, the wheel stops at the first and last entries instead
                    // of wrapping around.
                    picker.setCycleDisable(true);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // The index maps straight into the list this picker's labels were built
                            // from, in the same order, whatever a later response put in priceList.
                            ExaminePriceListDataBean.ExaminePriceBean examinePriceBean = offered.get(index);
                            Bundle bundle = new Bundle();
                            // putSerializable needs the bean to be Serializable;
                            // EditConsumerActivity receives it under the key "examinePriceBean",
                            // along with the id under "heartMonitorId".
                            bundle.putSerializable("examinePriceBean", examinePriceBean);
                            bundle.putString("heartMonitorId", id);
                            skipAct(EditConsumerActivity.class, bundle);
                        }
                    });
                    picker.show();
                }
            }

            // Errors are ignored, and no picker is shown.
            @Override
            public void defeated(ExaminePriceListDataBean bean, Exception exception, int id) {

            }
        }, ExaminePriceListDataBean.class);
    }
}
