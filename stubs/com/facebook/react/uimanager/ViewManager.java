// Stand-in for React Native's com.facebook.react.uimanager.ViewManager. Without a JS renderer, createView() and
// updateProperty() do what the UI manager does: make the view and call the @ReactProp setter of a prop.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        addEventEmitters(reactContext, view);
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    /** Calls the @ReactProp setter named propName with value (null: the setter's default for primitives). */
    public void updateProperty(T view, String propName, Object value) {
        for (Method method : getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop == null || !prop.name().equals(propName)) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[1];
            Object arg = value;
            if (arg == null && type == boolean.class) {
                arg = prop.defaultBoolean();
            } else if (arg == null && type == int.class) {
                arg = prop.defaultInt();
            } else if (arg == null && type == float.class) {
                arg = prop.defaultFloat();
            } else if (arg == null && type == double.class) {
                arg = prop.defaultDouble();
            } else if (arg instanceof Number && type == int.class) {
                arg = ((Number) arg).intValue();
            } else if (arg instanceof Number && type == float.class) {
                arg = ((Number) arg).floatValue();
            } else if (arg instanceof Number && type == double.class) {
                arg = ((Number) arg).doubleValue();
            }
            try {
                method.invoke(this, view, arg);
            } catch (Exception e) {
                throw new RuntimeException("Error while updating prop " + propName, e);
            }
            return;
        }
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public void onDropViewInstance(T view) {
    }
}
