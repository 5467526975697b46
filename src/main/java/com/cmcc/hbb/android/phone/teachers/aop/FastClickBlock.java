package com.cmcc.hbb.android.phone.teachers.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an onClick whose repeat clicks are filtered (FastClickBlock)
 *
 */
@Retention(RetentionPolicy.CLASS)//此注解只在编译期有效
@Target({ElementType.TYPE,ElementType.METHOD,ElementType.CONSTRUCTOR})//注解用于类、方法、构造方法
public @interface FastClickBlock {
}
