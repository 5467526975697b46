/*
 * A serializable holder for a teaching entry's date, name and link.
 */
package com.cmcc.hbb.android.phone.teachers.teach.model;

import java.io.Serializable;

public class TeachInfo implements Serializable {

    public String date;
    public String name;
    public String url;
}
