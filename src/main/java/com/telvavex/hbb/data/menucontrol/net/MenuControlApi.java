/*
 * Retrofit interface for the menu control endpoint: a GET without parameters that answers with a
 * MenuControlResponse.
 */
package com.telvavex.hbb.data.menucontrol.net;

import com.telvavex.hbb.data.menucontrol.responseentity.MenuControlResponse;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 菜单权限配置
 */
public interface MenuControlApi {

    @GET("/sb/menu/control")
    Call<MenuControlResponse> getMenuControl();
}
