package com.ys7.enterprise.workbench.ui.presenter;

public interface BasePresenter {
    void start();
}
