package com.ys7.enterprise.qrcode.scan.main;

import android.content.Intent;
import android.net.Uri;

import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.Map;

/** Decode hints from the scan intent or URI: "TRY_HARDER" and "CHARACTER_SET" (null when none is given). */
public final class DecodeHintManager {

    private DecodeHintManager() {
    }

    public static Map<DecodeHintType, ?> parseDecodeHints(Intent intent) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (intent.getBooleanExtra("TRY_HARDER", false)) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        String charset = intent.getStringExtra("CHARACTER_SET");
        if (charset != null) {
            hints.put(DecodeHintType.CHARACTER_SET, charset);
        }
        return hints.isEmpty() ? null : hints;
    }

    public static Map<DecodeHintType, ?> parseDecodeHints(Uri inputUri) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        String tryHarder = inputUri.getQueryParameter("TRY_HARDER");
        if (tryHarder != null && !"false".equalsIgnoreCase(tryHarder) && !"0".equals(tryHarder)) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        String charset = inputUri.getQueryParameter("CHARACTER_SET");
        if (charset != null) {
            hints.put(DecodeHintType.CHARACTER_SET, charset);
        }
        return hints.isEmpty() ? null : hints;
    }
}
