/*
 * Response wrapper for the menu control request; data holds the MenuControlEntity that
 * MenuControlRepoImpl emits when return_code is "0".
 */
package com.telvavex.hbb.data.menucontrol.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.responseentity.MenuControlEntity;

/**
 * 菜单权限配置
 */
public class MenuControlResponse extends BaseResponse {
    private MenuControlEntity data;

    public MenuControlEntity getData() {
        return data;
    }

    public void setData(MenuControlEntity data) {
        this.data = data;
    }
}
