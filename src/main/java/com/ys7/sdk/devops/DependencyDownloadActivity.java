package com.ys7.sdk.devops;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ys7.sdk.devops.hot.DownloadInfoEnum;

/**
 * Asks for a dependency the tools need. This build has no dependency server: the page names the
 * file and where to put it, and answers result 2 once the file is there.
 */
public class DependencyDownloadActivity extends Activity {

    public static final String KEY_INFO = "KEY_INFO";
    public static final int REQUEST_CODE = 2;
    public static final int RESULT_DOWNLOADED = 2;

    public static void download(Fragment fragment, DownloadInfoEnum info) {
        Intent intent = new Intent(fragment.getContext(), DependencyDownloadActivity.class);
        intent.putExtra(KEY_INFO, info.name());
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    private DownloadInfoEnum info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_dependency_download);
        info = DownloadInfoEnum.valueOf(getIntent().getStringExtra(KEY_INFO));
        ((TextView) findViewById(R.id.tvMessage)).setText("需要依赖 " + info.getTitle()
                + "，请将其文件放到：\n" + info.getFile().getAbsolutePath());
        findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.isDownloaded()) {
                    setResult(RESULT_DOWNLOADED);
                    finish();
                } else {
                    Toast.makeText(DependencyDownloadActivity.this, "文件不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
