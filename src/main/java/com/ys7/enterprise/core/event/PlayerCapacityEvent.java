package com.ys7.enterprise.core.event;

public class PlayerCapacityEvent {
    public int capacity;

    public PlayerCapacityEvent(int capacity) {
        this.capacity = capacity;
    }
}
