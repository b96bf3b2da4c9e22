/*
 * Lets the signed-in user view and edit their own profile, starting from values read via
 * Utils.getUser(). Tapping the head row opens an image selector, the sex label opens a two-option
 * picker, and the phone row opens ChangePhoneActivity. Results come back through onActivityResult,
 * keyed by request codes 2 and 103. The title-bar save button runs commit, which posts the user
 * id, the non-empty values and any newly picked head image, and closes the screen on success.
 */
package com.garteno.concentrate.ui.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.garteno.concentrate.R;
import com.garteno.concentrate.entity.UserDataBean;
import com.garteno.concentrate.utils.Utils;
import com.bumptech.glide.Glide;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.util.VerifyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class EditPersonActivity extends BaseTitleActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_id_code)
    EditText etIdCode;
    /**
     * These hold the values last read or picked. sex stays null until the picker is used, so
     * commit sends no sex unless the user chose one.
     */
    private String nickName;
    private String age;
    private String sex;
    private String headPath;
    /**
     * Local path of the image picked in onActivityResult; while it is null or empty, no head image
     * file is sent.
     */
    private String headImgUrlPath;
    private String identityCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit_person);
        // Binding must follow setContentView because it looks the ids up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitle("个人信息");
        setBack();
        setRight("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        UserDataBean.UserBean user = Utils.getUser();
        etName.setText(user.getNickName());
        etAge.setText(user.getAge());
        tvPhone.setText(user.getMobile());
        // Sex codes: "1" is shown as 男, and any other value, including null, as 女; pickSex writes
        // the same codes back.
        tvSex.setText("1".equals(user.getSex()) ? "男" : "女");
        etIdCode.setText(user.getIdentityCard());
        Glide.with(mContext).load(user.getHeadImgUrlPath()).into(ivHead);
    }

    /**
     * Empty trimmed fields are left out of the request. For example, an age box holding only
     * spaces trims to "" and no age key is sent.
     */
    private void commit() {
        nickName = etName.getText().toString().trim();
        age = etAge.getText().toString().trim();
        identityCard = etIdCode.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        params.put("id", Utils.getUserId());
        if (!TextUtils.isEmpty(nickName)) params.put("nickName", nickName);
        if (!TextUtils.isEmpty(age)) params.put("age", age);
        if (!TextUtils.isEmpty(sex)) params.put("sex", sex);
        if (!TextUtils.isEmpty(identityCard)) params.put("identityCard", identityCard);

        HashMap<String, File> fileMap = new HashMap<>();
        // The picked head image goes as a file part under headImgUrlPath; without a new pick the
        // file map stays empty.
        if (!TextUtils.isEmpty(headImgUrlPath)) fileMap.put("headImgUrlPath", new File(headImgUrlPath));

        // A failure reaches defeated, which does nothing, so the screen stays open; only a
        // successful response finishes it.
        HttpCall.post().setContext(this)
                .setParams(params)
                .setFile(fileMap)
                .setFilePrefix("PatientHeadInfo/")
                .setFileExtraName(Utils.getUser().getMobile())
                .setUrl("https://www.backend.example/treatHeartFront/rest/member/updateMember.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void defeated(BaseBean dataBean, Exception exception, int id) {

                    }

                    @Override
                    public void successful(String response, int id, BaseBean dataBean) {
                        finish();
                    }
                }, BaseBean.class);
    }

    @Override
    public void bindEvent() {
        // Emoji filtering covers the two free-text boxes, name and age.
        VerifyUtil.noEmoji(etName);
        VerifyUtil.noEmoji(etAge);
    }

    @OnClick({R.id.ll_head, R.id.tv_sex, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // Request code 2 is matched in onActivityResult, and count(1) caps the selection
                // at one image.
                MultiImageSelector.create(mContext)
                        .showCamera(true)
                        .count(1)
                        .single()
                        .multi()
                        .start(mContext, 2);
                break;
            case R.id.tv_sex:
                pickSex();
                break;
            case R.id.ll_phone:
                // Code 103 is checked in onActivityResult, which rereads the mobile from
                // Utils.getUser() rather than from the result intent.
                skipActForResult(ChangePhoneActivity.class, 103);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            List<String> path = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used; an empty list leaves the current head image
            // and path untouched.
            if (path.size() > 0) {
                headImgUrlPath = path.get(0);
                Glide.with(mContext).load(headImgUrlPath).into(ivHead);
            }
        }
        if (requestCode == 103 && resultCode == RESULT_OK) {
            tvPhone.setText(Utils.getUser().getMobile());
        }
    }

    /**
     * Index 0 (男) maps to "1" and index 1 (女) to "2", matching the display rule in initView.
     */
    public void pickSex() {
        String[] strings = new String[]{"男", "女"};
        OptionPicker picker = new OptionPicker(this, strings);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(Color.parseColor("#16C0E3"), 40);
        picker.setCycleDisable(true);
        picker.setTextSize(11);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvSex.setText(item);
                if (index == 0){
                    sex = "1";
                }else{
                    sex = "2";
                }
            }
        });
        picker.show();
    }
}
