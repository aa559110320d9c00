package com.ys7.enterprise.core.event;

public class DissolutionCompanyEvent {
    public String code;

    public DissolutionCompanyEvent(String code) {
        this.code = code;
    }
}
