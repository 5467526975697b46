/*
 * Interface with one no-argument method, cascadeDelete, for implementers to supply.
 */
package com.app.cmandroid.phone.worknotification.data;

/**
 * 级联删除
 *
 */

public interface ICascadeDelete {

    void cascadeDelete();

}
