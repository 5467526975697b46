package com.hx.hbb.phone.sharelibrary;

/** SKELETON */
public class ShareUtils  {
}
