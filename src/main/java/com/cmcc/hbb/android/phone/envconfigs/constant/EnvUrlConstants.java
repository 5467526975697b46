package com.cmcc.hbb.android.phone.envconfigs.constant;

/**
 * Endpoints of the backend, the file storage and the web pages.
 * <p>
 * All of them derive from one setting, the system property {@code hbb.server.url} (for example
 * {@code -Dhbb.server.url=http://127.0.0.1:8080/}). Without it the local address
 * {@link #DEFAULT_SERVER_URL} is used, where the backend replacement in stubs/ serves:
 * <ul>
 * <li>API: {@code <url>sb/...} (the Api interfaces use absolute paths such as "/sb/...")</li>
 * <li>file upload: {@code <url>upload}; file download: {@code <url>files/<key>}</li>
 * <li>web pages: {@code <url>h5/<page>}</li>
 * </ul>
 * The values are read when the class loads; {@link #reload()} reads the property again, and
 * EnvConfigManager applies the environment the backend's start-up config names (ConfigDataEntity).
 */
public class EnvUrlConstants {
    public static final String SERVER_URL_PROPERTY = "hbb.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /** Backend base, without a trailing slash: callers append "/sb/...". */
    public static String API_ENDPOINT;
    /** Base URL of the file server's upload API (ends with "/"). */
    public static String FILE_UPLOAD_ENDPOINT;
    /** Base of stored files, without a trailing slash: callers append "/" + key. */
    public static String QINIU_FILEURL_ENDPOINT;
    /** Web pages. */
    public static String WEB_ENDPOINT;
    public static String PACKAGE_PAYMENT_ENDPOINT;
    public static String JOIN_CLASS_ENDPOINT;
    public static String DAY_OF_REGULAR_ENDPOINT;
    public static String TEACHER_CMS_ENDPOINT;
    public static String TEACHER_INTRODUCTION_ENDPOINT;
    public static String MOMENT_SHARE_ENDPOINT;
    public static String LOVE_POINTS_ENDPOINT;

    static {
        reload();
    }

    /**
     * Reads the system property again and derives every endpoint from it.
     */
    public static void reload() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().length() == 0) {
            url = DEFAULT_SERVER_URL;
        }
        String base = trimSlash(url.trim());
        FILE_UPLOAD_ENDPOINT = base + "/";
        apply(base, base + "/files", base + "/h5");
    }

    /**
     * Replaces the backend, file and web bases; a null or empty value keeps the current one.
     */
    public static void apply(String apiUrl, String fileUrl, String webUrl) {
        if (!isEmpty(apiUrl)) {
            API_ENDPOINT = trimSlash(apiUrl);
        }
        if (!isEmpty(fileUrl)) {
            QINIU_FILEURL_ENDPOINT = trimSlash(fileUrl);
        }
        if (!isEmpty(webUrl)) {
            WEB_ENDPOINT = trimSlash(webUrl);
            PACKAGE_PAYMENT_ENDPOINT = WEB_ENDPOINT + "/package_payment";
            JOIN_CLASS_ENDPOINT = WEB_ENDPOINT + "/join_class";
            DAY_OF_REGULAR_ENDPOINT = WEB_ENDPOINT + "/day_of_regular";
            TEACHER_CMS_ENDPOINT = WEB_ENDPOINT + "/teacher_cms";
            TEACHER_INTRODUCTION_ENDPOINT = WEB_ENDPOINT + "/teacher_introduction";
            MOMENT_SHARE_ENDPOINT = WEB_ENDPOINT + "/moment_share";
            LOVE_POINTS_ENDPOINT = WEB_ENDPOINT + "/love_points";
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static String trimSlash(String url) {
        String s = url.trim();
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
