package com.telvavex.hbb.android.common.utils.update;

/** SKELETON */
public class ApkDownloadInstallManager  {
}
