/*
 * Holds the push service's custom permission name as a string constant.
 */
package com.cmcc.hbb.android.phone.teachers;

public final class Manifest {
  public static final class permission {
    public static final String teachers = "getui.permission.GetuiService.com.welririo.teachers";
  }
}
