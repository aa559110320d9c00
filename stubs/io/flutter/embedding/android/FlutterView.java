// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterView): an empty view that an engine attaches to.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterView extends FrameLayout {
    private FlutterEngine attachedEngine;

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        attachedEngine = engine;
    }

    public FlutterEngine getAttachedFlutterEngine() {
        return attachedEngine;
    }

    public void detachFromFlutterEngine() {
        attachedEngine = null;
    }
}
