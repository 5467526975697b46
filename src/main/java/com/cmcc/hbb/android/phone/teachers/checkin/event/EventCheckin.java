/*
 * Declares an empty class that carries no fields, state or behaviour.
 */
package com.cmcc.hbb.android.phone.teachers.checkin.event;

public class EventCheckin {
}
