/*
 * Holds one set of statistics results: total score, pie score and order as strings, plus a list of
 * template class entries.
 */
package com.cmcc.hbb.android.phone.teachers.lovepointsdata.responseentity;

import java.util.List;

public class LovepointsSignleTeacherStatisticsEntity {
    //返回结果
    private String total_score;
    /**
     * Scores and order are kept as strings, so any arithmetic or sorting on them needs parsing
     * first, and a missing value stays null.
     */
    private String pie_score;
    private String order;
    private List<LovepointsStatisticsTemplateEntity> template_classes;

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getPie_score() {
        return pie_score;
    }

    public void setPie_score(String pie_score) {
        this.pie_score = pie_score;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public List<LovepointsStatisticsTemplateEntity> getTemplate_classes() {
        return template_classes;
    }

    public void setTemplate_classes(List<LovepointsStatisticsTemplateEntity> template_classes) {
        this.template_classes = template_classes;
    }
}
