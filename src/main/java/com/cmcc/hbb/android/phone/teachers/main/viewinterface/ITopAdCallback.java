/*
 * Receives the loaded top ad list; there is no empty or failure path.
 */
package com.cmcc.hbb.android.phone.teachers.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.List;

public interface ITopAdCallback {
    void onSuccess(List<TopAdEntity> entityList);
}
