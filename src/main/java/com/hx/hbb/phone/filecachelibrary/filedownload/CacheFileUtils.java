package com.hx.hbb.phone.filecachelibrary.filedownload;

/** SKELETON */
public class CacheFileUtils  {
}
