package com.telvavex.hbb.data.config.repository;

import rx.Observable;

public interface ConfigRepo {
    /**
     * Emits the ConfigDataEntity.
     */
    Observable getConfigData();

    /**
     * Emits the user's TeacherDynamicConfigEntity once it is kept.
     */
    Observable getDynamicConfig(String userId);
}
