// Stand-in for React Native's com.facebook.react.uimanager.ViewGroupManager (a manager of container views).
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends BaseViewManager<T> {
    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }
}
