package com.ys7.enterprise.workbench.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
