package com.hx.hbb.phone.sharelibrary;

/** SKELETON */
public interface IShareCallback  {
}
