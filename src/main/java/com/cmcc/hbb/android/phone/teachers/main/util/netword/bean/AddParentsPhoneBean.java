package com.cmcc.hbb.android.phone.teachers.main.util.netword.bean;

import java.util.List;

/**
 * Answer of the parents' phone list: code "1000" (BaseStatusUtils.SUCCESS_CODE) with the parents
 * of the class in data, or another code with the reason in msg.
 */
public class AddParentsPhoneBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String phone;
        private String user_display_name;
        private String user_avatar;
        /**
         * "1" or "0", shown by AddressBookAdapter.
         */
        private String isFinish;

        public String getUser_id() {
            return user_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getUser_display_name() {
            return user_display_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getIsFinish() {
            return isFinish;
        }
    }
}
