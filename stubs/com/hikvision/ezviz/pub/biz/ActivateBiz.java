// Stand-in for the vendor device-hotspot library's activation callbacks (com.hikvision.ezviz.pub.biz.ActivateBiz).
package com.hikvision.ezviz.pub.biz;

import com.hikvision.ezviz.pub.ap.ApConfigInfo;

public class ActivateBiz {
    public interface OnOpenServerCallback {
        void onFailed(int errorCode, Throwable throwable, ApConfigInfo apConfigInfo, String configType);

        void onSuccess(ApConfigInfo apConfigInfo, String configType);
    }
}
