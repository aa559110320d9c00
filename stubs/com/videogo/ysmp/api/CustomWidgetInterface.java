// Stand-in for the mini-program SDK's com.videogo.ysmp.api.CustomWidgetInterface (makes host widgets).
package com.videogo.ysmp.api;

import android.content.Context;

public interface CustomWidgetInterface {
    VideoViewInterface createView(Context context);
}
