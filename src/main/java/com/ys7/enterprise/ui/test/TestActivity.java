package com.ys7.enterprise.ui.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.R;

/**
 * Developer screen opened from the main tabs' test button: shows the two Lottie test views.
 */
public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ys_activity_test);
    }
}
