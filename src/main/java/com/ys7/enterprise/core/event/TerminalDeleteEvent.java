package com.ys7.enterprise.core.event;

public class TerminalDeleteEvent {
    public String sign;

    public TerminalDeleteEvent(String sign) {
        this.sign = sign;
    }
}
