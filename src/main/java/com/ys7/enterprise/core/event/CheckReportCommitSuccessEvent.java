/*
 * Empty class; its type alone is the whole message.
 */
package com.ys7.enterprise.core.event;

public class CheckReportCommitSuccessEvent {
}
