package com.ys7.sdk.devops.log.http.okhttp.WeakNetwork;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ys7.sdk.devops.R;

/**
 * Chooses the weak network simulation of the app's HTTP requests: off, delayed, or offline.
 */
public class WeakNetworkSettingActivity extends Activity {

    private RadioGroup rgMode;
    private EditText etDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_weak_network);
        rgMode = findViewById(R.id.rgMode);
        etDelay = findViewById(R.id.etDelay);
        int mode = WeakNetworkSetting.getMode();
        rgMode.check(mode == WeakNetworkSetting.MODE_DELAY ? R.id.rbDelay
                : mode == WeakNetworkSetting.MODE_OFFLINE ? R.id.rbOffline : R.id.rbOff);
        etDelay.setText(String.valueOf(WeakNetworkSetting.getDelayMillis()));
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        int checked = rgMode.getCheckedRadioButtonId();
        int mode = checked == R.id.rbDelay ? WeakNetworkSetting.MODE_DELAY
                : checked == R.id.rbOffline ? WeakNetworkSetting.MODE_OFFLINE : WeakNetworkSetting.MODE_OFF;
        String delay = etDelay.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(delay)) {
                WeakNetworkSetting.setDelayMillis(Long.parseLong(delay));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "延迟须为毫秒数", Toast.LENGTH_SHORT).show();
            return;
        }
        WeakNetworkSetting.setMode(mode);
        Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
        finish();
    }
}
