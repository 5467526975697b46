/*
 * A tree of per-screen groups, each holding DynamicConfigFeatureEntity settings under the field
 * names the data carries. There are no setters. Any field stays null unless it was filled when the
 * object was built, so each level must be checked before the next is read.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig;

import java.io.Serializable;

/**
 * The teacher's dynamic config, grouped by the screens it controls. Held in
 * GlobalConstants.teacherDynamicConfigEntity.
 */
public class TeacherDynamicConfigEntity implements Serializable {
    /**
     * Null when the data names no home-page settings, and the same holds for the other three
     * groups.
     */
    private HomePageEntity home_page;
    private ClassMomentsEntity class_monments;
    private MineEntity mine;
    private TeachingEntity teaching;

    public HomePageEntity getHome_page() {
        return home_page;
    }

    public ClassMomentsEntity getClass_monments() {
        return class_monments;
    }

    public MineEntity getMine() {
        return mine;
    }

    public TeachingEntity getTeaching() {
        return teaching;
    }

    /**
     * Settings for four home-page features. Any of them may be null.
     */
    public static class HomePageEntity implements Serializable {
        private DynamicConfigFeatureEntity add_behavior;
        private DynamicConfigFeatureEntity behavior_add_comment;
        private DynamicConfigFeatureEntity edit_behaviors;
        private DynamicConfigFeatureEntity submit_attendance_records;

        public DynamicConfigFeatureEntity getAdd_behavior() {
            return add_behavior;
        }

        public DynamicConfigFeatureEntity getBehavior_add_comment() {
            return behavior_add_comment;
        }

        public DynamicConfigFeatureEntity getEdit_behaviors() {
            return edit_behaviors;
        }

        public DynamicConfigFeatureEntity getSubmit_attendance_records() {
            return submit_attendance_records;
        }
    }

    /**
     * Holds publish and zambia, each a DynamicConfigFeatureEntity that may be null.
     */
    public static class ClassMomentsEntity implements Serializable {
        private DynamicConfigFeatureEntity publish;
        private DynamicConfigFeatureEntity zambia;

        public DynamicConfigFeatureEntity getPublish() {
            return publish;
        }

        public DynamicConfigFeatureEntity getZambia() {
            return zambia;
        }
    }

    /**
     * Holds a single feature setting, which may be null.
     */
    public static class MineEntity implements Serializable {
        private DynamicConfigFeatureEntity famous_teacher_live;

        public DynamicConfigFeatureEntity getFamous_teacher_live() {
            return famous_teacher_live;
        }
    }

    /** Its presence alone switches the teaching functions on. */
    public static class TeachingEntity implements Serializable {
    }
}
