package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * Which optional menus the school has switched on; "1" shows a menu.
 */
public class MenuControlEntity implements Serializable {
    private String behavior_score;

    public String getBehavior_score() {
        return behavior_score;
    }

    public void setBehavior_score(String behavior_score) {
        this.behavior_score = behavior_score;
    }
}
