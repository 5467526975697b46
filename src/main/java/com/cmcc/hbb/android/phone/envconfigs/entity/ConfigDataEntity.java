package com.cmcc.hbb.android.phone.envconfigs.entity;

import java.io.Serializable;

/**
 * Start-up config of the backend: the environment the user is served from. Each base URL that is
 * set replaces the one EnvUrlConstants derives from its system property, until the next logout.
 */
public class ConfigDataEntity implements Serializable {
    private String api_url;
    private String file_url;
    private String web_url;

    public String getApi_url() {
        return api_url;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getWeb_url() {
        return web_url;
    }
}
