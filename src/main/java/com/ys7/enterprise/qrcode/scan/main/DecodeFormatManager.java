package com.ys7.enterprise.qrcode.scan.main;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/** The barcode formats a scan looks for, from the standard scan intent or URI ("SCAN_MODE", "SCAN_FORMATS"). */
public final class DecodeFormatManager {
    public static final Set<BarcodeFormat> PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED);
    public static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    public static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    public static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);

    static {
        ONE_D_FORMATS.addAll(PRODUCT_FORMATS);
    }

    private DecodeFormatManager() {
    }

    public static Set<BarcodeFormat> parseDecodeFormats(Intent intent) {
        String formats = intent.getStringExtra("SCAN_FORMATS");
        List<String> names = formats == null ? null : Arrays.asList(formats.split(","));
        return parse(names, intent.getStringExtra("SCAN_MODE"));
    }

    public static Set<BarcodeFormat> parseDecodeFormats(Uri inputUri) {
        List<String> formats = inputUri.getQueryParameters("SCAN_FORMATS");
        List<String> names = null;
        if (formats != null && formats.size() == 1 && formats.get(0) != null) {
            names = Arrays.asList(formats.get(0).split(","));
        } else if (formats != null && !formats.isEmpty()) {
            names = new ArrayList<>(formats);
        }
        return parse(names, inputUri.getQueryParameter("SCAN_MODE"));
    }

    private static Set<BarcodeFormat> parse(Collection<String> names, String mode) {
        if (names != null) {
            Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
            try {
                for (String name : names) {
                    set.add(BarcodeFormat.valueOf(name.trim()));
                }
                return set;
            } catch (IllegalArgumentException ignored) {
            }
        }
        if ("PRODUCT_MODE".equals(mode)) {
            return PRODUCT_FORMATS;
        } else if ("ONE_D_MODE".equals(mode)) {
            return ONE_D_FORMATS;
        } else if ("QR_CODE_MODE".equals(mode)) {
            return QR_CODE_FORMATS;
        } else if ("DATA_MATRIX_MODE".equals(mode)) {
            return DATA_MATRIX_FORMATS;
        }
        return null;
    }
}
