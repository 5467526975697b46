/*
 * Callbacks for a moment detail screen: delete an item at a list position, and report how loading
 * the moment went.
 */
package com.cmcc.hbb.android.phone.teachers.classmoment.view;

import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

public interface MomentDeatilInterface {


    void delItem(String TimeLine_id,String cup_id,String Teacher_id,int pos);//删除

    void onLoadDataSucess(MomentEntity momentEntity);//加载数据成功提示

    void onLoadDataFailed(Throwable e);//加载数据失败提示

}
