package com.ys7.enterprise.core.event;

public class HighRiskSuccessEvent {
}
