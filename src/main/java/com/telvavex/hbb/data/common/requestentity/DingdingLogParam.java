/*
 * Holds a text log message as a message type plus a nested content holder; the type starts as
 * "text" and has no setter, so only the content can vary.
 */
package com.telvavex.hbb.data.common.requestentity;

/**
 * 发送到钉钉群的文本日志
 */
public class DingdingLogParam {
    private String msgtype = "text";
    private TextBean text;

    public String getMsgtype() {
        return msgtype;
    }

    public TextBean getText() {
        return text;
    }

    public void setText(TextBean text) {
        this.text = text;
    }

    public static class TextBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
