/*
 * Holds one page of messages plus a page count. Each MessageBean has an id, title, read flag,
 * creation date and content, all as Strings.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Messages, paged: rest/member/message/list.do.
 */
public class MessageDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessageBean> rows;
        private String pages;

        public List<MessageBean> getRows() {
            return rows;
        }

        public String getPages() {
            return pages;
        }
    }

    /**
     * Only the row class is Serializable; as a static nested class it carries no outer reference,
     * so one message can be serialized alone without the page around it.
     */
    public static class MessageBean implements Serializable {
        private String id;
        private String title;
        /**
         * isRead is a String and has the only setter in this file, so the read flag can be changed
         * on a held message object.
         */
        private String isRead;
        private String createDate;
        private String msgContent;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }
}
