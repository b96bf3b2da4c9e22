/*
 * Holds health-assessment questions in two levels: data is a list of named groups, and each
 * group's secondList holds its QuestionAnswerBean rows. Only the group type has setters, so code
 * can build or rename groups, while question rows stay read-only after they are filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Health-assessment questions: rest/health/assess/topic/list.do and findSecondHealthAssessTopicList.do.
 */
public class QuestionListDataBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * May be null as well as empty, so check it before iterating a group's questions.
         */
        private List<QuestionAnswerBean> secondList;

        public String getName() {
            return name;
        }

        /**
         * setName and setSecondList are the only setters in this file; they let code change a
         * group after it is filled.
         */
        public void setName(String name) {
            this.name = name;
        }

        public List<QuestionAnswerBean> getSecondList() {
            return secondList;
        }

        public void setSecondList(List<QuestionAnswerBean> secondList) {
            this.secondList = secondList;
        }
    }

    /**
     * One question; every field is a String, including ids and categories, and all stay null until
     * filled from outside the class.
     */
    public static class QuestionAnswerBean {
        private String id;
        private String name;
        private String content;
        /**
         * symptomId and symptom pair an id with its text, so code showing a symptom and code
         * sending it back read different fields.
         */
        private String symptomId;
        private String symptom;
        private String description;
        /**
         * Keeps a topic id on the row itself, so a question still carries that id after it leaves
         * its group list.
         */
        private String oneHealthAssessTopicId;
        private String category;
        /**
         * category and hatCategory are two separate strings; nothing here relates one to the
         * other.
         */
        private String hatCategory;
        private String htName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getSymptomId() {
            return symptomId;
        }

        public String getSymptom() {
            return symptom;
        }

        public String getDescription() {
            return description;
        }

        public String getOneHealthAssessTopicId() {
            return oneHealthAssessTopicId;
        }

        public String getCategory() {
            return category;
        }

        public String getHatCategory() {
            return hatCategory;
        }

        public String getHtName() {
            return htName;
        }
    }
}
