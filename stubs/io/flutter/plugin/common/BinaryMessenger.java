// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger: no Dart side here, so the messenger keeps the
// method-call handler of each channel (what a Dart call would reach) and the calls sent towards Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    MethodChannel.MethodCallHandler getMethodCallHandler(String channel);

    void sendToDart(String channel, MethodCall call);
}
