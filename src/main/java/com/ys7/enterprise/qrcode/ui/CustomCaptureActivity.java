package com.ys7.enterprise.qrcode.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.qrcode.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Plain scanner for web pages: the first code read goes back to the caller as the "hybrid_response" extra.
 */
@Route(path = "/qrcode/CustomCaptureActivity")
public class CustomCaptureActivity extends YsBaseActivity implements ZXingScannerView.ResultHandler {
    public static final String EXTRA_RESULT = "hybrid_response";

    private ZXingScannerView scannerView;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_custom_capture;
    }

    @Override
    protected void initView() {
        scannerView = findViewById(R.id.scanner);
        findViewById(R.id.flNavBack).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        scannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void handleResult(Result rawResult) {
        String text = rawResult == null ? null : rawResult.getText();
        if (TextUtils.isEmpty(text)) {
            scannerView.resumeCameraPreview(this);
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
