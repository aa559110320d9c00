// Stand-in for Flutter's io.flutter.embedding.android.FlutterEngineConfigurator: a host that sets up the engine
// of its FlutterFragment when the fragment creates it.
package io.flutter.embedding.android;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineConfigurator {
    void configureFlutterEngine(FlutterEngine flutterEngine);

    void cleanUpFlutterEngine(FlutterEngine flutterEngine);
}
