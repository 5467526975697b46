package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of a comment: the comment's id, and the local id it was kept under while sending.
 */
public class CommentResponse extends BaseResponse {
    private DataBean data;

    public static class DataBean {
        private String comment_id;
        private String nativeId;

        public String getComment_id() {
            return comment_id;
        }

        public String getNativeId() {
            return nativeId;
        }

        public void setNativeId(String nativeId) {
            this.nativeId = nativeId;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
