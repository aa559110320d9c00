/*
 * Host callbacks a check report uses to expand or collapse its panel and to request a frame
 * capture, whose result comes back through the given CheckReportCaptureSuccessListener.
 */
package com.ys7.enterprise.video.ui.player;

import com.ys7.enterprise.core.util.CheckReportCaptureSuccessListener;

public interface CheckReportListener {
    void setExpanded(boolean expanded);

    void openCapture(CheckReportCaptureSuccessListener listener);
}
