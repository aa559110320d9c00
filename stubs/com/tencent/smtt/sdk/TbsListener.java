// Stand-in for the X5 web core SDK listener com.tencent.smtt.sdk.TbsListener.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int i);

    void onInstallFinish(int i);

    void onDownloadProgress(int i);
}
