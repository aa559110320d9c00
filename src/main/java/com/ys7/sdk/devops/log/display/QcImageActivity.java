package com.ys7.sdk.devops.log.display;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ys7.sdk.devops.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows a text file as a QR code, for reading it with another phone. A QR code holds about 2 KB,
 * so longer files are cut.
 */
public class QcImageActivity extends Activity {

    public static final String KEY_FILE = "KEY_FILE";
    private static final int MAX_BYTES = 2000;

    public static void toQcImageActivity(Context context, File file) {
        Intent intent = new Intent(context, QcImageActivity.class);
        intent.putExtra(KEY_FILE, file);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_qc_image);
        File file = (File) getIntent().getSerializableExtra(KEY_FILE);
        TextView tvInfo = findViewById(R.id.tvInfo);
        ImageView ivQrCode = findViewById(R.id.ivQrCode);
        try {
            byte[] data = new byte[(int) Math.min(file.length(), MAX_BYTES)];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = in.read(data);
                String text = new String(data, 0, Math.max(read, 0), StandardCharsets.UTF_8);
                ivQrCode.setImageBitmap(encode(text, 800));
                tvInfo.setText(file.getName() + (file.length() > MAX_BYTES ? "（内容过长，仅显示前" + MAX_BYTES + "字节）" : ""));
            }
        } catch (Exception e) {
            tvInfo.setText("生成二维码失败：" + e);
        }
    }

    private static Bitmap encode(String text, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
