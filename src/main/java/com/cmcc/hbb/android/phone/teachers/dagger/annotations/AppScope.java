package com.cmcc.hbb.android.phone.teachers.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 作用域为全局
 */
@Scope
@Retention( RetentionPolicy.RUNTIME )
@Documented
public @interface AppScope
{

}
