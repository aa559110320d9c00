// Stand-in for React Native's com.facebook.react.uimanager.BaseViewManager.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class BaseViewManager<T extends View> extends ViewManager<T> {
}
