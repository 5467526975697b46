package com.cmcc.hbb.android.phone.teachers.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 设置范围为activity中，与@Subcomponent配合使用
 */
@Scope
@Retention( RetentionPolicy.RUNTIME )
@Documented
public @interface ActivityScope
{

}
