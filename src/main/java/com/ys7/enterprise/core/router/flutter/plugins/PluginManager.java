package com.ys7.enterprise.core.router.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * 在 Flutter 引擎上注册原生插件
 */
public class PluginManager {
    public static final String CHANNEL_COLOR = "com.ys7.enterprise/color";
    public static final String CHANNEL_SP = "com.ys7.enterprise/sp";
    public static final String CHANNEL_DATA = "com.ys7.enterprise/data";

    public static void register(FlutterEngine flutterEngine) {
        if (flutterEngine == null) {
            return;
        }
        new ColorPlugin(CHANNEL_COLOR, flutterEngine);
        new SPPlugin(CHANNEL_SP, flutterEngine);
        new DataPlugin(CHANNEL_DATA, flutterEngine);
    }
}
