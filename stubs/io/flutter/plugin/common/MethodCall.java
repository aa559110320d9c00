// Stand-in for Flutter's io.flutter.plugin.common.MethodCall: a method name and its (map) arguments.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return ((Map<String, T>) arguments).get(key);
        }
        throw new ClassCastException();
    }
}
