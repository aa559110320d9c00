// Stand-in for React Native's com.facebook.react.uimanager.ReactPointerEventsView.
package com.facebook.react.uimanager;

public interface ReactPointerEventsView {
    PointerEvents getPointerEvents();
}
