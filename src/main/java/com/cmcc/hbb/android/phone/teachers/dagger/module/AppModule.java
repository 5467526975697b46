package com.cmcc.hbb.android.phone.teachers.dagger.module;

/**
 * Application-wide module of AppComponent. It provides nothing yet, so the generated component
 * keeps no instance of it.
 */
@dagger.Module
public class AppModule
{
}
