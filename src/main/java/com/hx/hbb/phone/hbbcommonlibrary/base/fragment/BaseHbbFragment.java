package com.hx.hbb.phone.hbbcommonlibrary.base.fragment;

/** SKELETON */
public abstract class BaseHbbFragment extends com.trello.rxlifecycle.components.support.RxFragment {
}
