/*
 * Empty class whose instances hold no data, so only its type sets it apart.
 */
package com.cmcc.hbb.android.phone.teachers.contacts;

public class EditTagEvent {
}
