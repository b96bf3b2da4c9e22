/*
 * Holds one member under data, whether the logged-in user or a doctor. UserBean is Serializable
 * and holds only Strings, from tokens and login details to doctor fields such as positionalName
 * and hiName. Only mobile and isCount have setters, so those two are the only fields code can
 * change after the bean is filled.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

import java.io.Serializable;

/**
 * A member (the logged-in user or a doctor): rest/member/login.do, findMember.do and others.
 */
public class UserDataBean extends BaseBean {
    private UserBean data;

    public UserBean getData() {
        return data;
    }

    /**
     * Serializable, so the whole member can be passed on through Java serialization.
     */
    public static class UserBean implements Serializable {
        private String id;
        /**
         * token and memberToken are two separate strings; a call that needs one will not accept
         * the other in its place.
         */
        private String token;
        private String memberToken;
        private String vhallUserId;
        private String mobile;
        private String userPwd;
        private String nickName;
        private String headImgUrlPath;
        private String age;
        private String sex;
        private String identityCard;
        private String hasName;
        /**
         * positionalName and positionalId pair a display name with its id, so code showing it and
         * code sending it back read different fields.
         */
        private String positionalName;
        private String positionalId;
        private String hiName;
        private String resume;
        /**
         * isCount is a String here, while VideoDetailBean keeps its own isCount as an int, so a
         * value can't move between the two without conversion.
         */
        private String isCount;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getMemberToken() {
            return memberToken;
        }

        public String getVhallUserId() {
            return vhallUserId;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Replaces only the mobile string and leaves every other field as it was filled.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserPwd() {
            return userPwd;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrlPath() {
            return headImgUrlPath;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getHasName() {
            return hasName;
        }

        public String getPositionalName() {
            return positionalName;
        }

        public String getPositionalId() {
            return positionalId;
        }

        public String getHiName() {
            return hiName;
        }

        public String getResume() {
            return resume;
        }

        public String getIsCount() {
            return isCount;
        }

        /**
         * Overwrites isCount in place; the new value is not checked.
         */
        public void setIsCount(String isCount) {
            this.isCount = isCount;
        }
    }
}
