package com.telvavex.hbb.android.common.reactivenetwork;

/** SKELETON */
public class ReactiveNetwork  {
}
