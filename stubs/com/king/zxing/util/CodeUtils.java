// Stand-in for zxing-lite's picture decoder (com.king.zxing.util.CodeUtils), which no registry serves in this
// version: zxing core reads the picture file.
package com.king.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.huawei.hms.ml.scan.BitmapCodeReader;

import java.util.EnumSet;

public final class CodeUtils {
    private CodeUtils() {
    }

    public static String parseQRCode(String bitmapPath) {
        return read(bitmapPath, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    public static String parseBarCode(String bitmapPath) {
        return read(bitmapPath, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF,
                BarcodeFormat.CODABAR));
    }

    private static String read(String bitmapPath, java.util.Collection<BarcodeFormat> formats) {
        if (bitmapPath == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(bitmapPath);
        return BitmapCodeReader.read(bitmap, formats);
    }
}
