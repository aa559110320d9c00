// Stand-in for the Huawei scan kit's still-picture decoder (com.huawei.hms.hmsscankit.ScanUtil): zxing core reads
// the bitmap.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.BitmapCodeReader;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        String text = BitmapCodeReader.read(bitmap, null);
        return text == null ? new HmsScan[0] : new HmsScan[]{new HmsScan(text)};
    }
}
