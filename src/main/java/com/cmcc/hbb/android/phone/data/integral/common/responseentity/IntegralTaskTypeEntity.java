/*
 * IntegralTasksEntity.getTasks flattens these, skipping null task lists and turning a null title
 * into "".
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import java.util.List;

/**
 * 任务分类：一个标题和它下面的任务
 */
public class IntegralTaskTypeEntity {
    private String title;
    private List<IntegralTaskEntity> tasks;

    public String getTitle() {
        return title;
    }

    public List<IntegralTaskEntity> getTasks() {
        return tasks;
    }
}
