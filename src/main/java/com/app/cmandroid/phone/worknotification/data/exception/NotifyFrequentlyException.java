/*
 * A checked exception that adds nothing to what it inherits from Exception.
 */
package com.app.cmandroid.phone.worknotification.data.exception;

public class NotifyFrequentlyException extends Exception {
}
