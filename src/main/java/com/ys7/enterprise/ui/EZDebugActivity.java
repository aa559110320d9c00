/*
 * Debug screen that shows the cached AppKey and AccessToken and attaches the listener classes
 * EZDebugActivity$1, $2 and $3 to its three buttons. shareFile is the static helper those
 * listeners use to send a file through the system share chooser. launchDemoApp is called after
 * each copy to open another app by its package name.
 */
package com.ys7.enterprise.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ys7.enterprise.R;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.constant.HttpCache;

import java.io.File;

public class EZDebugActivity extends AppCompatActivity {

    /**
     * Shares the file at path if it exists; otherwise it only shows a toast.
     */
    public static void shareFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // Only the extension decides the type, and the check ignores case: "Log.TXT" gives
            // text/plain, while anything else, such as "a.csv", gives the spreadsheet type.
            intent.setType(file.getName().toLowerCase().endsWith(".txt") ? "text/plain" : "application/vnd.ms-excel");
            // setFlags replaces every flag, dropping the read grant added above, so the next line
            // adds it again; NEW_TASK lets a context that is not an activity start the chooser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezdebug);
        TextView appKey = (TextView) findViewById(R.id.AppKeyTv);
        Button copyAppKey = (Button) findViewById(R.id.copy_app_key_btn);
        TextView accessToken = (TextView) findViewById(R.id.AccessTokenTv);
        Button copyAccessToken = (Button) findViewById(R.id.copy_access_token_btn);
        Button shareLog = (Button) findViewById(R.id.share_log_btn);

        // Both values are read once, in onCreate, so the screen does not update if the cache
        // changes while it is open.
        appKey.setText(HttpCache.getInstance().getEzAppKey());
        accessToken.setText(HttpCache.getInstance().getEzAccessToken());

        copyAppKey.setOnClickListener(new EZDebugActivity$1(this));

        copyAccessToken.setOnClickListener(new EZDebugActivity$2(this));

        shareLog.setOnClickListener(new EZDebugActivity$3(this));
    }

    final void launchDemoApp() {
        // Returns null when that package is not installed or has no launcher entry, which leads to
        // the toast below.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.example.demo");
        if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launchIntent);
        } else {
            UIUtil.toast("请安装萤石开放平台DEMO");
        }
    }

}
