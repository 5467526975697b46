package com.telvavex.hbb.android.common.datacollect;

/** SKELETON */
public class DataCollector  {
}
