package com.ys7.enterprise.core.event;

public class OrgGroupSelectedEvent {
    private final String name;
    private final String id;

    public OrgGroupSelectedEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
