/*
 * Works with simple HTML content that holds links. One method pulls out the first href with a
 * regex. The other renders the HTML into a TextView and swaps each link span for a clickable span
 * that reports the href to a listener, so no browser opens.
 */
package com.telvavex.hbb.android.common.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带超链接的动态内容：内容是简单的 HTML，例如 文字&lt;br/&gt;&lt;a href="http://..."&gt;标题&lt;/a&gt;
 */
public class TextViewLinkSpanUtil {

    /**
     * Captures the href value of the first <a> tag in single or double quotes, case-insensitive;
     * an unquoted href does not match.
     */
    private static final Pattern LINK = Pattern.compile("<a\\s+[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>",
            Pattern.CASE_INSENSITIVE);

    /**
     * 点击了内容中的链接
     */
    public interface OnLinkClickListener {
        void onClick(View view, String url);
    }

    /**
     * 内容中的链接
     */
    public static class LinkTextEntity {
        /**
         * Raw href text, with HTML entities not decoded.
         */
        public String link;
    }

    /**
     * 取出内容中的第一个链接，没有链接时返回 null
     */
    public static LinkTextEntity getContentLinkText(String content) {
        if (content == null) {
            return null;
        }
        Matcher matcher = LINK.matcher(content);
        if (!matcher.find()) {
            return null;
        }
        LinkTextEntity entity = new LinkTextEntity();
        // Only the first match is used; later links are ignored.
        entity.link = matcher.group(1);
        return entity;
    }

    /**
     * 按 HTML 显示内容，其中的链接可点击，点击时交给 listener 处理而不是直接打开浏览器
     */
    public static void textLinkClick(String content, TextView textView, final OnLinkClickListener listener) {
        // Null content is shown as empty text.
        Spanned spanned = Html.fromHtml(content == null ? "" : content);
        // Copied into a mutable builder so that spans can be removed and added.
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            // The URLSpan is removed and replaced over the same range, so a tap goes to the
            // listener instead of the default URL handling.
            builder.removeSpan(urlSpan);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        // The listener gets the href as parsed by Html.fromHtml; a null listener
                        // makes the link do nothing.
                        listener.onClick(widget, urlSpan.getURL());
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
