package com.telvavex.hbb.data.yunpan.responseentity;

import java.io.Serializable;

/**
 * A folder of the school's cloud drive; type is empty for a folder the user may not change.
 */
public class YunPanFolderEntity implements Serializable {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
