package com.ys7.enterprise.model;

import java.io.Serializable;

/**
 * One algorithm tag of the message filter: its name and whether the user picked it.
 */
public class TagDetailBean implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
