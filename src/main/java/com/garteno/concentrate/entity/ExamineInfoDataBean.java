/*
 * Holds one service detail: data wraps a list of question-and-answer items, a list of charge items
 * and the monitor record with its texts, price and a count. AnswerListBean and ChargeListBean have
 * the same title and content fields but are separate types. ChargeListBean is also the charge row
 * of ExamineDeviceDetailDataBean, so changing it changes both responses.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.util.List;

/**
 * Heart monitor service detail: rest/heart/monitor/detail.do.
 */
public class ExamineInfoDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AnswerListBean> answerList;
        private List<ChargeListBean> chargeList;
        private HeartMonitorBean heartMonitor;

        public List<AnswerListBean> getAnswerList() {
            return answerList;
        }

        public List<ChargeListBean> getChargeList() {
            return chargeList;
        }

        public HeartMonitorBean getHeartMonitor() {
            return heartMonitor;
        }

        public static class AnswerListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ChargeListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Distinct from ExamineDeviceDetailDataBean.HeartMonitorBean, which carries only name and
         * imageUrl; this one adds the descriptive texts, price and isCount.
         */
        public static class HeartMonitorBean {
            private String name;
            private String manufacturer;
            private String introduction;
            private String hotline;
            private String imageUrl;
            private String title;
            private String description;
            /**
             * price is a String here, so any arithmetic on it needs parsing first, and it is null
             * when never filled.
             */
            private String price;
            /**
             * isCount is the only field in this file with a setter, so the count can be changed on
             * the held object; as an int it reads 0 rather than null when never filled.
             */
            private int isCount;

            public String getName() {
                return name;
            }

            public String getManufacturer() {
                return manufacturer;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getHotline() {
                return hotline;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice() {
                return price;
            }

            public int getIsCount() {
                return isCount;
            }

            public void setIsCount(int isCount) {
                this.isCount = isCount;
            }
        }
    }
}
