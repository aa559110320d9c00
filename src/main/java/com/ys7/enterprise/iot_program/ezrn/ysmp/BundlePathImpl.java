/*
 * Supplies the React bundle locations to the hybrid SDK: a bundle_android folder under the app's
 * internal files directory, and a fixed path inside assets.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp;

import android.app.Application;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterface;

public class BundlePathImpl implements  BundlePathInterface{
    @Override
    public String getBundleLocalPath(Application context) {
        return ((context.getFilesDir()).getAbsolutePath() + "/bundle_android");
    }

    @Override
    public String getBundleAssetsPath() {
        // 此方法获取assets目录后的路径
        return "assets://bundle_android/ModuleSmart";
    }
}
