// Stand-in for the vendor video-talk SDK helper com.ezviz.sdk.videotalk.util.gtcpu.AppUtils.
package com.ezviz.sdk.videotalk.util.gtcpu;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
