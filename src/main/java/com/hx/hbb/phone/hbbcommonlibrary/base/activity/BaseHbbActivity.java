package com.hx.hbb.phone.hbbcommonlibrary.base.activity;

/** SKELETON */
public abstract class BaseHbbActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
}
