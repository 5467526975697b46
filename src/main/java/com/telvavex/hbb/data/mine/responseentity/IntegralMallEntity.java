/*
 * Data of the points-mall reply, emitted as is by MineRepoImpl.getIntegralMall. All three values
 * stay strings, so any number parsing of change_max or change_ratio is left to the caller.
 */
package com.telvavex.hbb.data.mine.responseentity;

/**
 * 积分商城: its address and how points change into mall credit.
 */
public class IntegralMallEntity {
    private String url;
    private String change_max;
    private String change_ratio;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChange_max() {
        return change_max;
    }

    public void setChange_max(String change_max) {
        this.change_max = change_max;
    }

    public String getChange_ratio() {
        return change_ratio;
    }

    public void setChange_ratio(String change_ratio) {
        this.change_ratio = change_ratio;
    }
}
