/*
 * Walks the user through a pre-diagnosis assessment as a tree of questions and answers that is
 * fetched from the server one level at a time, then submits the chosen symptom. initView reads the
 * typeId extra, and initData loads the top-level questions for it. Each tap on an answer reaches
 * the adapter listener, which does one of three things: it fetches child questions
 * (questionToNext), or it fetches answer options wrapped in one question (answerToNext), or, once
 * the answer carries a symptom id, it posts the result (commit). Every loader clears and refills
 * the shared list, so only the current level is ever shown. A "from" extra of "10" hides the
 * fill-later button and changes where commit sends the user.
 */
package com.garteno.concentrate.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.garteno.concentrate.R;
import com.garteno.concentrate.adapter.QuestionAdapter;
import com.garteno.concentrate.entity.AnswerNextDataBean;
import com.garteno.concentrate.entity.QuestionListDataBean;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.utils.Utils;
import com.qinq.library.base.BaseBean;
import com.qinq.library.base.BaseTitleActivity;
import com.qinq.library.common.ActivityPageManager;
import com.qinq.library.http.call.HttpCall;
import com.qinq.library.http.call.HttpCallBack;
import com.qinq.library.view.MyPtr;
import com.qinq.library.widget.dialog.SureDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 诊前评估问题列表
 */
public class HealthAssessQuesActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rotate_header_list_view_frame)
    MyPtr mPtrFrame;

    private int page = 1;
    private int pages = 1;
    /**
     * The adapter is built with this exact instance, so loaders must mutate it in place (clear,
     * add) rather than assign a new list, or the adapter would keep showing stale items.
     */
    private List<QuestionListDataBean.DataBean> list = new ArrayList<>();
    private QuestionAdapter adapter;

    /**
     * Read from the launching intent in initView and sent as the only parameter of the top-level
     * request in initData.
     */
    private String typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hospital);
    }

    @Override
    public void initView() {
        // initView expects the intent to carry extras; typeId has to be assigned here before
        // initData runs at the end of this method.
        typeId = getIntent().getExtras().getString("typeId");
        setTitle("诊前评估");
        setBack();
        // The fill-later button is added only when "from" is not "10"; it opens MainActivity and
        // closes earlier screens through ActivityPageManager.
        if (!"10".equals(getIntent().getExtras().getString("from"))) {
            setRight("稍后填写", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skipAct(MainActivity.class);// 稍后填写 跳转到首页
                    ActivityPageManager.getInstance().finishLastIndexActivity(3);
                }
            });
        }
        // Pull gestures are turned off, but the frame is still handed to each HttpCall through
        // setPtrFrame.
        mPtrFrame.setMode(PtrFrameLayout.Mode.NONE);
        adapter = new QuestionAdapter(mContext, list, R.layout.item_question);
        // outposi indexes the question in list; innerPosi indexes the answer inside that
        // question's secondList.
        adapter.setListener(new QuestionAdapter.OnInnerClickListener() {
            @Override
            public void onClick(int outposi, int innerPosi) {
                QuestionListDataBean.DataBean questionBean = list.get(outposi);
                QuestionListDataBean.QuestionAnswerBean answerBean = questionBean.getSecondList().get(innerPosi);
                // An answer with no symptom id leads deeper into the tree. Example: symptomId "",
                // oneHealthAssessTopicId "T", hatCategory "1" gives questionToNext("T", htName).
                // If the topic id is also empty, the answer's own id and category are used
                // instead, and the title comes from the current question's name.
                if (TextUtils.isEmpty(answerBean.getSymptomId())) { // 如果答案没有症状id  跳转
                    if (TextUtils.isEmpty(answerBean.getOneHealthAssessTopicId())) {//如果叶子节点为空  跳转分支
                        if ("1".equals(answerBean.getCategory())) { // 如果分支仍然是分类  进入问题界面
                            questionToNext(answerBean.getId(), "");
                        } else {
                            answerToNext(answerBean.getId(), questionBean.getName());
                        }
                    } else {
                        if ("1".equals(answerBean.getHatCategory())) { // 如果分支仍然是分类  进入问题界面
                            questionToNext(answerBean.getOneHealthAssessTopicId(), answerBean.getHtName());
                        } else {
                            answerToNext(answerBean.getOneHealthAssessTopicId(), answerBean.getHtName());
                        }
                    }
                } else { // 如果答案有症状id  提交评估结果
                    // A non-empty symptom id ends the walk; only the symptom id is sent to the
                    // server, while symptom and description are passed on to the result screen.
                    commit( answerBean.getSymptomId(), answerBean.getSymptom(), answerBean.getDescription());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initData();
    }

    /**
     * Posts the member id, the memberPatientId extra and the symptom id. On success with "from"
     * equal to "10", it closes screens via finishLastIndexActivity(2). Otherwise it opens
     * AssessBackActivity with the symptom data and then finishes every tracked activity except the
     * home screen and that result screen.
     */
    private void commit( String symptomId, final String symptom, final String description) {
        Bundle extras = getIntent().getExtras();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", Utils.getUserId());
        params.put("memberPatientId", extras.getString("memberPatientId"));
        params.put("symptomId", symptomId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/member/heart/assess/add.do")
                .build()
                .call(new HttpCallBack<BaseBean>() {
                    @Override
                    public void successful(String response, int id, BaseBean bean) {
                        showToast("诊前评估成功");
                        if ("10".equals(getIntent().getExtras().getString("from"))) {
                            ActivityPageManager.getInstance().finishLastIndexActivity(2);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("symptom", symptom);
                            bundle.putString("description", description);
                            bundle.putString("symptomId", symptomId);
                            skipAct(AssessBackActivity.class, bundle);
                            List<Class<?>> clss = new ArrayList<>();
                            clss.add(MainActivity.class);
                            clss.add(AssessBackActivity.class);
                            ActivityPageManager.getInstance().finishActivityExcept(clss);
                        }
                    }

                    // Nothing is done on failure, so the current level stays on screen and the
                    // user can tap again.
                    @Override
                    public void defeated(BaseBean bean, Exception e, int id) {
                    }
                }, BaseBean.class);
    }

    /**
     * 找问题的下一个问题
     *
     * @param superiorId 上级id
     */
    private void questionToNext(String superiorId, final String hatName) {
        // Fetches the child questions of superiorId. hatName is empty when called for an answer
        // without a linked topic, and in that case returned names are never replaced.
        HashMap<String, String> params = new HashMap<>();
        params.put("superiorId", superiorId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/health/assess/topic/findSecondHealthAssessTopicList.do")
                .build()
                .call(new HttpCallBack<QuestionListDataBean>() {
                    @Override
                    public void successful(String response, int id, QuestionListDataBean bean) {
                        // The list is cleared before the data check, so a null or empty response
                        // leaves an empty page rather than the previous level.
                        list.clear();
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            List<QuestionListDataBean.DataBean> secondList = bean.getData();
                            // Example: hatName "X" and one returned question named "Y" shows it as
                            // "X". With two returned questions, both keep their own names.
                            if (!TextUtils.isEmpty(hatName) && secondList.size() == 1) { // 如果传入名字  且只有一个问题  使用传入的名字
                                QuestionListDataBean.DataBean questionBean = secondList.get(0);
                                questionBean.setName(hatName);
                                list.add(questionBean);
                            } else {
                                list.addAll(bean.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(QuestionListDataBean bean, Exception e, int id) {
                    }
                }, QuestionListDataBean.class);
    }

    /**
     * 找下一层答案
     *
     * @param superiorId 上级id
     */
    private void answerToNext(String superiorId, final String questionName) {
        // Fetches bare answer options under superiorId. Because the adapter renders questions that
        // each hold answers, the options are wrapped in one new DataBean titled questionName, so
        // list ends with exactly one item or none.
        HashMap<String, String> params = new HashMap<>();
        params.put("superiorId", superiorId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/health/assess/topic/option/list.do")
                .build()
                .call(new HttpCallBack<AnswerNextDataBean>() {
                    @Override
                    public void successful(String response, int id, AnswerNextDataBean bean) {
                        list.clear();
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            List<QuestionListDataBean.QuestionAnswerBean> secondList = bean.getData();
                            QuestionListDataBean.DataBean questionBean = new QuestionListDataBean.DataBean();
                            questionBean.setName(questionName);
                            questionBean.setSecondList(secondList);
                            list.add(questionBean);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(AnswerNextDataBean bean, Exception e, int id) {
                    }
                }, AnswerNextDataBean.class);
    }

    /**
     * Loads the first level for typeId, using the same clear, refill and notify steps as the other
     * two loaders.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", typeId);
        HttpCall.post()
                .setContext(mContext)
                .setParams(params)
                .setPtrFrame(mPtrFrame)
                .setUrl("https://www.clinic.example/treatHeartFront/rest/health/assess/topic/list.do")
                .build()
                .call(new HttpCallBack<QuestionListDataBean>() {
                    @Override
                    public void successful(String response, int id, QuestionListDataBean bean) {
                        list.clear();
                        if (bean.getData() != null && !bean.getData().isEmpty()) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void defeated(QuestionListDataBean bean, Exception e, int id) {
                    }
                }, QuestionListDataBean.class);
    }

    @Override
    public void bindEvent() {
    }

    /**
     * Replaces the default back action: the screen finishes only after the user confirms in the
     * dialog, and super is never called.
     */
    @Override
    public void onBackPressed() {
        final SureDialog dialog = new SureDialog(mContext);
        dialog.setMessage("返回将退出答题页面，是否确定退出");
        dialog.setYesOnclickListener("确定", new SureDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
            }
        });
        dialog.show();
    }
}
