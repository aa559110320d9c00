// Stand-in for the mini-program SDK's YsmpBundleInfoActivity (developer page listing the "biz" bundle's info).
package com.videogo.ysmp.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class YsmpBundleInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(String.valueOf(getIntent().getStringExtra("biz")));
        setContentView(textView);
    }
}
