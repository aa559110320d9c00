/*
 * Deprecated guide screen shown around login. If the privacy prompt was already shown and no
 * from_login extra is set, it forwards to platform selection. Otherwise it shows the app name and
 * four entries wired to the $1 to $4 listeners: app store page, about page, protocol and policy
 * page, and agree-and-continue. fromLogin decides whether back leaves normally or ends the
 * process.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.R;
import com.ys7.enterprise.account.ui.SelectPlatformActivity;
import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.tools.MMKVUtil;

@Deprecated
public class LoginGuideActivity extends AppCompatActivity {

    boolean fromLogin = false;

    @Override
    public void onBackPressed() {
        // fromLogin stays false when the privacy prompt was never shown or the extra is absent, so
        // back then exits the app and kills the process.
        if (!fromLogin) {
            SophixStubApplication.app.exit();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (MMKVUtil.isAlreadyShowPrivacy()) {
            //显示过隐私弹窗
            ARouter.getInstance().inject(this);

            Intent intent = getIntent();
            if (null != intent) {
                fromLogin = intent.getBooleanExtra("from_login", false);
            }
            // finish() does not stop onCreate, so the layout and listeners below are still set up
            // before the activity closes.
            if ((!fromLogin)) {
                startActivity(new Intent(LoginGuideActivity.this, SelectPlatformActivity.class));
                finish();

            }
        }


        setContentView(R.layout.activity_login_guide);
        TextView appNameTV = findViewById(R.id.appName);
        appNameTV.setText("示例云办公");
        LinearLayout chanpinLayout = findViewById(R.id.chanpin);
        LinearLayout settingLayout = findViewById(R.id.llSetting);
        LinearLayout umLayout = findViewById(R.id.ll_third_share);
        chanpinLayout.setOnClickListener(new LoginGuideActivity$1(this));
        settingLayout.setOnClickListener(new LoginGuideActivity$2(this));
        umLayout.setOnClickListener(new LoginGuideActivity$3(this));
        findViewById(R.id.logout).setOnClickListener(new LoginGuideActivity$4(this));
    }


}
