/*
 * Adds a new patient or edits an existing one, chosen by the "type" extra, with an optional
 * profile photo. In edit mode the fields and photo are filled in from a serialized patient passed
 * in the intent, and that patient's id is included in the request. commit validates the form,
 * works out sex and age from the ID card number, and posts the fields together with any newly
 * picked photo as a file upload. The screen closes only when the server reports success. The photo
 * path flows from onActivityResult into headUrl and from there into the upload.
 */
package com.garteno.concentrate.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.PatientListDataBean;
import com.garteno.concentrate.utils.IdCardUtils;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.SnackbarUtil;
import com.qinq.library.util.VerifyUtil;
import com.qinq.library.view.CustomCircleIv;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditPatientActivity extends BaseTitleActivity {

    @BindView(R.id.iv_head)
    CustomCircleIv ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Local file path of a newly picked image, not the address of the existing photo; it stays
     * null until the user picks one.
     */
    private String headUrl;

    /**
     * "1" means edit an existing patient; any other value, including null, means add.
     */
    private String type;
    /**
     * Set only in edit mode, and its presence is what adds the id parameter in commit.
     */
    private PatientListDataBean.PatientBean patientBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_patient);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        type = getIntent().getExtras().getString("type");
        if ("1".equals(type)) {
            setTitle("编辑患者信息");
            tvCommit.setText("保存");

            // In edit mode the intent must carry a serialized patient, since a missing one makes
            // the following calls throw.
            patientBean = (PatientListDataBean.PatientBean) getIntent().getExtras().getSerializable("patientBean");

            etName.setText(patientBean.getName());
            etCode.setText(patientBean.getIdentityCard());
            etMobile.setText(patientBean.getMobile());
            etTelephone.setText(patientBean.getTelephone());

            // Shows the existing photo from the patient record; headUrl stays null, so that photo
            // is not uploaded again unless the user picks a new one.
            Glide.with(mContext).load(patientBean.getHeadUrl()).into(ivHead);
        } else {
            setTitle("添加患者信息");
            tvCommit.setText("添加");
        }
        setBack();
    }

    @Override
    public void bindEvent() {
        VerifyUtil.noEmoji(etName);
    }

    @OnClick({R.id.ll_head, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:

                // Opens the image selector for a single image with the camera allowed; request
                // code 2 is matched in onActivityResult.
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, 2);

                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择图片
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Selected paths come back under "select_result"; only the first is used, and an empty
            // list keeps the current photo.
            List<String> path = data.getStringArrayListExtra("select_result");

            if (path.size() > 0) {
                headUrl = path.get(0);

                Glide.with(mContext).load(headUrl).into(ivHead);
            }
        }
    }

    private void commit() {
        final String name = etName.getText().toString().trim();
        final String identityCard = etCode.getText().toString().trim();
        final String mobile = etMobile.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();

        // Checks stop at the first failure and show a warning snackbar on the failing field, in
        // this order: name, ID present, ID valid, mobile present, mobile valid. The landline
        // number is optional.
        if (TextUtils.isEmpty(name)) {
            SnackbarUtil.ShortSnackbar(etName, "请输入患者姓名", SnackbarUtil.WARNING)
                    .show();
        } else if (TextUtils.isEmpty(identityCard)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入身份证号", SnackbarUtil.WARNING)
                    .show();
        } else if (!VerifyUtil.IDCardValidate(identityCard)) {
            SnackbarUtil.ShortSnackbar(etCode, "请输入正确身份证号", SnackbarUtil.WARNING)
                    .show();
        } else if (TextUtils.isEmpty(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入移动电话号码", SnackbarUtil.WARNING)
                    .show();
        } else if (!VerifyUtil.isMobileNO(mobile)) {
            SnackbarUtil.ShortSnackbar(etMobile, "请输入正确移动电话号码", SnackbarUtil.WARNING)
                    .show();
        } else {
            final HashMap<String, String> params = new HashMap<>();
            if (patientBean != null) {
                params.put("id", patientBean.getId());
            }
            params.put("memberId", Utils.getUserId());
            params.put("name", name);

            params.put("identityCard", identityCard);
            if (!TextUtils.isEmpty(mobile)) {
                params.put("mobile", mobile);
            }
            if (!TextUtils.isEmpty(telephone)) {
                params.put("telephone", telephone);
            }

            // Sex and age are not typed in; both are computed from the ID card number, which is
            // why that number has to pass validation first.
            params.put("sex", IdCardUtils.getGenderByIdCard(identityCard));
            params.put("age", IdCardUtils.getAgeByIdCard(identityCard) + "");

            // A photo is attached only when a new local file was picked.
            final HashMap<String, File> fileMap = new HashMap<>();
            if (!TextUtils.isEmpty(headUrl)) {
                fileMap.put("headUrl", new File(headUrl));
            }

            // The uploaded file gets the "memberHeadInfo/" prefix and the logged-in user's mobile
            // number as its extra name; the failure callback does nothing, so the form stays open
            // for another try.
            HttpCall.post().setContext(mContext)
                    .setParams(params)
                    .setFile(fileMap)
                    .setFilePrefix("memberHeadInfo/")
                    .setFileExtraName(Utils.getUser().getMobile())
                    .setUrl("https://www.api-host.example/treatHeartFront/rest/member/patient/add.do")
                    .build()
                    .call(new HttpCallBack<BaseBean>() {
                        @Override
                        public void successful(String json, int id, BaseBean bean) {
                            finish();
                        }

                        @Override
                        public void defeated(BaseBean bean, Exception e, int id) {

                        }
                    }, BaseBean.class);

        }
    }
}
