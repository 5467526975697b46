package com.telvavex.hbb.android.common.fragments;

/** SKELETON */
public abstract class BaseFragment extends android.support.v4.app.Fragment {
}
