/*
 * Reply with one student's records grouped by day: one entry of data for each day, each holding
 * that day's records.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * A student's records by day.
 */
public class ContactRecordsResponse extends BaseResponse {
    private List<FamilyContactDateRecordEntity> data;

    public List<FamilyContactDateRecordEntity> getData() {
        return data;
    }
}
