package com.ys7.enterprise.workbench.ui.view;

/**
 * One entry of the title popup: its text.
 */
public class ActionItem {
    public CharSequence title;

    public ActionItem(CharSequence title) {
        this.title = title;
    }
}
