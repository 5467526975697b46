package com.telvavex.hbb.android.common.permission;

/** SKELETON */
public class PermissionSetting  {
}
