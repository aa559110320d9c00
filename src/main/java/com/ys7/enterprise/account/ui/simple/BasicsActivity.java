/*
 * Screen with a fixed title and two buttons: one opens a web page in a browser, and the other
 * opens the about screen. The protocol and policy extras read from the launching intent are handed
 * through to the about screen.
 */
package com.ys7.enterprise.account.ui.simple;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.account.R;

public class BasicsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basics2);
        ((TextView)findViewById(R.id.title)).setText("示例应用");

        // getStringExtra gives null for a missing extra, and that null is passed on as is.
        final String serviceProtocol = getIntent().getStringExtra("service_protocol");
        final String privatePolicy = getIntent().getStringExtra("private_policy");

        View callme = findViewById(R.id.callme);
        callme.setOnClickListener(new BasicsActivity$1(this));

        findViewById(R.id.about).setOnClickListener(new BasicsActivity$2(this, serviceProtocol, privatePolicy));
    }
}
