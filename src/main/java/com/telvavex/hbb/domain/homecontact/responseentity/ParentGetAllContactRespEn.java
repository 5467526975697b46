package com.telvavex.hbb.domain.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * One student's record scores, by tag group.
 */
public class ParentGetAllContactRespEn extends BaseResponse {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<TagsEntity> tags;

        public List<TagsEntity> getTags() {
            return tags;
        }

        /**
         * The score a tag group has reached, as an integer string.
         */
        public static class TagsEntity {
            private String tag_name;
            private String score;

            public String getTag_name() {
                return tag_name;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
