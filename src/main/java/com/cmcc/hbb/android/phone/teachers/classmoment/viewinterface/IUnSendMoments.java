/*
 * Callback through which a view receives a loaded list of class groups.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

public interface IUnSendMoments{
    void onSuccess(List<ClassGroupEntity> classList);
}
