/*
 * Wraps a response whose data is a list of QuestionListDataBean.QuestionAnswerBean, so options
 * read here share one element type with that bean; getData returns null if the list was never
 * filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Options of a health-assessment question: rest/health/assess/topic/option/list.do.
 */
public class AnswerNextDataBean extends BaseBean {
    private List<QuestionListDataBean.QuestionAnswerBean> data;

    public List<QuestionListDataBean.QuestionAnswerBean> getData() {
        return data;
    }
}
