/*
 * Builds the about screen: it looks up the menu and info TextViews, fills in the version, the app
 * name, the protocol and policy texts taken from Intent extras, and the hotline line, then
 * attaches one click listener to each view. Each listener sends its click through
 * SingleClickAspect before opening a URL, starting SelectPlatformActivity or opening the dialer.
 * The hotline listener reads its number back from the text set here, so the "客服热线: " prefix is
 * shared between onCreate and that listener.
 */
package com.ys7.enterprise.account.ui.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.AndroidUtil;

public class SimpleAbout2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls; without the layout they return null and the
        // later setText calls throw.
        setContentView(R.layout.activity_simple_about2);

        TextView tvYsServiceProtocol = findViewById(R.id.tvYsServiceProtocol);
        TextView tvYsPrivatePolicy = findViewById(R.id.tvYsPrivatePolicy);
        TextView tvPersonMenu = findViewById(R.id.tvPersonMenu);
        TextView tvThirdMenu = findViewById(R.id.tvThirdMenu);
        TextView tvAppPermissionMenu = findViewById(R.id.tvAppPermissionMenu);
        TextView tvHistory = findViewById(R.id.tvHistory);
        TextView tvYsAppShengming = findViewById(R.id.shengming);


        TextView tvVersion = findViewById(R.id.tvVersion);
        // The version string resource is used as a format pattern and filled with
        // AndroidUtil.getVersionCode(this).
        tvVersion.setText(String.format(getResources().getString(R.string.ys_mine_version_formate), AndroidUtil.getVersionCode(this)));

        TextView appname = findViewById(R.id.appname);
        appname.setText("示例应用");
        // Passed to its own click listener, which parses the phone number out of this view's text.
        final TextView tvTel = findViewById(R.id.tvTel);

        // getStringExtra returns null when the caller did not supply the extra.
        String server_protocol = getIntent().getStringExtra("service_protocol");
        String private_policy = getIntent().getStringExtra("private_policy");

        tvYsServiceProtocol.setText(server_protocol);
        tvYsPrivatePolicy.setText(private_policy);

        // The resource string is formatted with "示例应用" as its argument.
        tvYsAppShengming.setText(getString(R.string.ys_mine_ys_app_shengming_menu, "示例应用"));

        // Both branches write the "客服热线: " prefix, which the hotline listener removes before
        // dialing. Custom apps show the fixed literal number; all others take it from the
        // ys_mine_tel_number resource.
        if (YsCoreSDK.getInstance().isCustomApp()) {
            // The tested literal is non-empty, so only the else branch runs as written.
            if (TextUtils.isEmpty("400-555-0100")) {
                tvTel.setVisibility(View.INVISIBLE);
            } else {
                tvTel.setVisibility(View.VISIBLE);
                tvTel.setText("客服热线: 400-555-0100");
            }
        } else {
            tvTel.setVisibility(View.VISIBLE);
            tvTel.setText("客服热线: " + getResources().getString(R.string.ys_mine_tel_number));
        }

        // Each listener holds this activity as its context for opening URLs or starting
        // activities.
        tvAppPermissionMenu.setOnClickListener(new SimpleAbout2Activity$3(this));

        tvHistory.setOnClickListener(new SimpleAbout2Activity$2(this));

        tvYsAppShengming.setOnClickListener(new SimpleAbout2Activity$1(this));



        tvPersonMenu.setOnClickListener(new SimpleAbout2Activity$4(this));

        tvThirdMenu.setOnClickListener(new SimpleAbout2Activity$5(this));

        tvYsServiceProtocol.setOnClickListener(new SimpleAbout2Activity$6(this));

        tvYsPrivatePolicy.setOnClickListener(new SimpleAbout2Activity$7(this));

        // Unlike the other listeners, this one also receives tvTel so it can read the displayed
        // number when clicked.
        tvTel.setOnClickListener(new SimpleAbout2Activity$8(this, tvTel));
    }
}
