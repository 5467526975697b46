package com.hx.hbb.phone.hbbcommonlibrary.activities;

/** SKELETON */
public class ProtocolActivity extends android.app.Activity {
}
