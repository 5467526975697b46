package com.telvavex.hbb.data.homecontact.responseentity;

import java.util.List;

/**
 * The records of one day, date as yyyy-MM-dd.
 */
public class FamilyContactDateRecordEntity {
    private String date;
    private List<FamilyContactRecordEntity> datas;

    public String getDate() {
        return date;
    }

    public List<FamilyContactRecordEntity> getDatas() {
        return datas;
    }
}
