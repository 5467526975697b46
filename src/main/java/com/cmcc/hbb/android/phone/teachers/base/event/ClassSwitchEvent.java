/*
 * An empty event class; it carries no data, so only its type matters.
 */
package com.cmcc.hbb.android.phone.teachers.base.event;

public class ClassSwitchEvent {

}
