/*
 * Shows one device's service voucher: device name, code, end date and status, the holder's
 * details, an image and a charge list, and starts a renewal payment. initView reads the "id"
 * extra, sets up the title bar and the charge list, then calls initData, which posts the id and
 * passes the response data to updateView. updateView fills myDevice and heartMonitor; the report
 * and renew buttons both return early until myDevice is set. Renewal posts the device record id,
 * then opens the payment screen for a result with the returned order number and price.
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

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.ChargeAdapter;
import com.garteno.concentrate.entity.ExamRenewDataBean;
import com.garteno.concentrate.entity.ExamineDeviceDetailDataBean;
import com.garteno.concentrate.entity.ExamineInfoDataBean;
import com.garteno.concentrate.ui.pay.PayActivity;
import com.garteno.concentrate.utils.IdCardUtils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 检测设备详情
 */
public class ExamineDeviceInfoActivity extends BaseTitleActivity {
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.tv_equipment_code)
    TextView tvEquipmentCode;
    @BindView(R.id.tv_patient)
    TextView tvPatient;
    @BindView(R.id.tv_idcode)
    TextView tvIdcode;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rcv_charge)
    RecyclerView rcvCharge;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    /**
     * Record id from the launching screen's extras, sent as "id" to the detail request.
     */
    private String id;
    private ExamineDeviceDetailDataBean.DataBean detailBean;
    /**
     * Null until a detail response is shown; both click handlers check it first.
     */
    private ExamineDeviceDetailDataBean.MeBean myDevice;
    private ExamineDeviceDetailDataBean.HeartMonitorBean heartMonitor;
    private ChargeAdapter chargeAdapter;
    /**
     * Backing list of chargeAdapter, refilled in place by updateView.
     */
    private List<ExamineInfoDataBean.DataBean.ChargeListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_examine_device_info);
        // Binding follows setContentView so the view ids can be found in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        id = getIntent().getExtras().getString("id");
        setTitle("心脏检测服务凭证");
        setBack();
        // Sends the device code under the key memberEquipmentId, while the renew request sends the
        // record id under that same key.
        setRight("查看检查报告", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDevice == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("memberEquipmentId", myDevice.getEqmtNo());
                skipAct(ExamReportActivity.class, bundle);
            }
        });
        chargeAdapter = new ChargeAdapter(mContext, list, R.layout.item_charge);
        rcvCharge.setLayoutManager(new LinearLayoutManager(mContext));
        rcvCharge.setAdapter(chargeAdapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/member/equipment/detail.do")
                .build()
                .call(new HttpCallBack<ExamineDeviceDetailDataBean>() {
                    @Override
                    public void successful(String response, int id, ExamineDeviceDetailDataBean bean) {
                        detailBean = bean.getData();
                        updateView();
                    }

                    @Override
                    public void defeated(ExamineDeviceDetailDataBean bean, Exception e, int id) {

                    }
                }, ExamineDeviceDetailDataBean.class);

    }

    private void updateView() {
        // A response without data leaves the screen as it was.
        if(detailBean!=null) {
            myDevice = detailBean.getMe();
            heartMonitor = detailBean.getHeartMonitor();
            List<ExamineInfoDataBean.DataBean.ChargeListBean> chargeList = detailBean.getChargeList();
            // heartMonitor and myDevice are read without checks, so a detail response must carry
            // both.
            tvEquipmentName.setText(heartMonitor.getName());
            tvEquipmentCode.setText(myDevice.getEqmtNo());
            tvDays.setText(myDevice.getEndDate());
            // Only status "2" shows as in service in black; every other value, null included,
            // shows as stopped in red.
            if ("2".equals(myDevice.getStatus())) {
                tvState.setText("服务中");
                tvState.setTextColor(Color.BLACK);
            } else {
                tvState.setText("已停机");
                tvState.setTextColor(Color.RED);
            }
            tvPatient.setText(myDevice.getUserName());
            tvIdcode.setText(myDevice.getIdentityCard());
            // "1" shows as male; any other value, null included, shows as female.
            tvSex.setText("1".equals(myDevice.getSex()) ? "男" : "女");
            // Age comes from the identity card number, not from a field; adding "" turns the
            // number into text for setText.
            tvAge.setText(IdCardUtils.getAgeByIdCard(myDevice.getIdentityCard()) + "");
            tvAddress.setText(myDevice.getAddress());
            Glide.with(mContext).load(heartMonitor.getImageUrl()).into(ivImg);
            // Cleared before refilling so a repeated load does not duplicate charges; a null or
            // empty list leaves it empty.
            list.clear();
            if (chargeList != null && chargeList.size() > 0) {
                list.addAll(chargeList);
            }
            chargeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindEvent() {

    }


    /**
     * Does nothing until a detail response has set myDevice.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (myDevice == null) return;
        addRenew();
    }

    /**
     * 生成续充订单
     */
    private void addRenew() {
        HashMap<String, String> params = new HashMap<>();
        // Uses the device record id, not the code the report button sends.
        params.put("memberEquipmentId", myDevice.getId());
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.heart-service.example/treatHeartFront/rest/heart/monitor/order/addReNew.do")
                .build()
                .call(new HttpCallBack<ExamRenewDataBean>() {
                    @Override
                    public void successful(String response, int resId, ExamRenewDataBean bean) {
                        // The response must carry data and an order; the order number and price
                        // become the payment screen's extras.
                        ExamRenewDataBean.DataBean.OrderBean orderBean = bean.getData().getOrder();
                        Bundle bundle=new Bundle();
                        bundle.putString("orderId",orderBean.getOrderSn());
                        bundle.putString("totalPrice",orderBean.getPrice());
                        bundle.putString("from","1");
                        bundle.putString("type","1");
                        // from and type are both fixed at "1" for this renewal path; the payment
                        // result returns under request code 52.
                        skipActForResult(PayActivity.class,bundle,52);
                    }

                    @Override
                    public void defeated(ExamRenewDataBean bean, Exception e, int id) {

                    }
                }, ExamRenewDataBean.class);
    }
}
