package com.ys7.enterprise.org.event;

public class RefreshMemberListEvent {
}
