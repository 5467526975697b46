package com.hx.hbb.phone.hbbcommonlibrary.utils;

/** SKELETON */
public class DialogUtils  {
}
