/*
 * Launches and hosts a log-detail screen whose content is chosen by one Intent extra, and forwards
 * search, case, wrap, navigation, edit and share actions to a LogDetailFragment. Each static open
 * method starts this activity from the library's application context with one KEY_ extra. onCreate
 * passes the whole launching Intent to the fragment, which resolves the data source from it.
 * Search typing is debounced on a main-thread Handler before the keyword reaches the fragment, and
 * the fragment calls showEditIcon once an HTTP log with editable info has loaded.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.display.QcImageActivity;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpEditActivity;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;

public class LogDetailActivity extends FragmentActivity {

    /**
     * LogDetailFragment checks these keys in a fixed order (log id, HTTP item, text, xlog, Realm,
     * SQLite, MMKV), so only the first extra present decides what is shown.
     */
    public static final String KEY_LOG_ID = "KEY_LOG_ID";
    public static final String KEY_HTTP_ITEM = "KEY_HTTP_ITEM";
    public static final String KEY_TEXT_FILE = "KEY_TEXT_FILE";
    public static final String KEY_XLOG_FILE = "KEY_XLOG_FILE";
    public static final String KEY_REALM_TABLE = "KEY_REALM_TABLE";
    public static final String KEY_SQLITE_TABLE = "KEY_SQLITE_TABLE";
    public static final String KEY_MMKV_FILE = "KEY_MMKV_FILE";

    public static void open(Long id) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from DevOps.getContext()
        // rather than an Activity, and Android rejects such a start without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_LOG_ID, id);
        DevOps.getContext().startActivity(intent);
    }

    public static void openDbLogItem(DbLogItem item) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_HTTP_ITEM, item);
        DevOps.getContext().startActivity(intent);
    }

    public static void openMmkv(File file) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_MMKV_FILE, file);
        DevOps.getContext().startActivity(intent);
    }

    public static void openRealmTable(String table) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_REALM_TABLE, table);
        DevOps.getContext().startActivity(intent);
    }

    public static void openSqliteTable(String table) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_SQLITE_TABLE, table);
        DevOps.getContext().startActivity(intent);
    }

    public static void openText(String content) {
        // The text goes to a cache file named after its String hashCode, e.g. "abc" becomes
        // 96354.cache, so the same content always reuses one name and the old file is deleted
        // first.
        File dstFile = new File(DevOps.getContext().getCacheDir(), content.hashCode() + ".cache");
        if (dstFile.exists()) dstFile.delete();
        try {
            FileOutputStream fos = new FileOutputStream(dstFile);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
            // The screen opens only after the write succeeds and the stream is closed; any I/O
            // failure is printed and nothing opens.
            openTextLog(dstFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openTextLog(File file) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TEXT_FILE, file);
        DevOps.getContext().startActivity(intent);
    }

    public static void openXlog(File logFile) {
        Intent intent = new Intent(DevOps.getContext(), LogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_XLOG_FILE, logFile);
        DevOps.getContext().startActivity(intent);
    }

    private MemoryEditText searchEditText;
    private ImageView caseSensitiveIcon;
    private boolean caseSensitive;
    private Handler handler = new Handler();
    /**
     * Runs 500 ms after the last edit, sends the current text to the fragment as the keyword and
     * records it with remember.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            Editable text = searchEditText.getText();
            fragment.setKeyword(text.toString());
            if (text != null) {
                searchEditText.remember(text.toString());
            }
        }
    };
    /**
     * Set in onCreate; the click handlers dereference it, so they assume onCreate has run.
     */
    private LogDetailFragment fragment;

    /**
     * With a non-empty search box, back only clears it (scheduling an empty-keyword search) and
     * shows a "press again to exit" toast; with an empty box it finishes normally.
     */
    @Override
    public void onBackPressed() {
        if (searchEditText.getText().length() != 0) {
            searchEditText.setText(null);
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turning case sensitivity off also lowercases the search text, which fires the TextWatcher
     * and schedules a fresh search.
     */
    public void onClickCase(View view) {
        caseSensitive = !caseSensitive;
        fragment.setCaseSensitive(caseSensitive);
        caseSensitiveIcon.setImageResource(caseSensitive ?
                R.drawable.mdp_case_sensitive_on : R.drawable.mdp_case_sensitive_off);
        if (!caseSensitive && searchEditText.getText() != null) {
            searchEditText.setText(searchEditText.getText().toString().toLowerCase());
        }
    }

    /**
     * Same condition under which the fragment made the edit icon visible: an HttpLogItem whose
     * info is non-null.
     */
    public void onClickEdit(View view) {
        LogItem logItem = fragment.getDataSource().getLogItem();
        if (logItem instanceof HttpLogItem) {
            XHttpInfo xHttpInfo = ((HttpLogItem) logItem).getHttpInfo();
            if (xHttpInfo != null) {
                HttpEditActivity.toThis(this, xHttpInfo);
            }
        }
    }

    public void onClickNext(View view) {
        // false makes the fragment search from the first visible row instead of from the top.
        fragment.selectNext(false);
    }

    public void onClickPre(View view) {
        fragment.selectPrevious();
    }

    public void onClickShare(View view) {
        if (fragment.getDataSource() == null)
            return;

        String[] items;
        // The Postman options at indices 2 and 3 exist only for items of type "HTTP", which
        // createHttpJsonFile relies on when it casts to HttpLogItem.
        if (fragment.getDataSource().getLogItem() != null &&
                "HTTP".equals(fragment.getDataSource().getLogItem().getType())) {
            items = new String[]{"txt文本类型分享", "txt文本类型二维码查看", "Postman类型分享", "Postman类型二维码查看"};
        } else {
            items = new String[]{"txt文本类型分享", "txt文本类型二维码查看"};
        }

        new AlertDialog.Builder(this)
                .setTitle("选择数据查看模式")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes items: 0 and 1 use the data source's own file, 2 and 3
                        // first build a Postman JSON file; 0 and 2 share, 1 and 3 show a QR image.
                        if (which == 0) {
                            File dataFile = fragment.getDataSource().getFile();
                            shareFile(dataFile);
                        } else if (which == 1) {
                            File dataFile = fragment.getDataSource().getFile();
                            openQcImage(dataFile);
                        } else if (which == 2) {
                            File jsonFile = createHttpJsonFile();
                            shareFile(jsonFile);
                        } else if (which == 3) {
                            File jsonFile = createHttpJsonFile();
                            openQcImage(jsonFile);
                        }
                    }
                }).show();
    }

    public void onClickWrapText(View view) {
        fragment.toggleWrapText();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_detail);
        searchEditText = findViewById(R.id.etKeyWords);
        searchEditText.setKey(LogDetailActivity.class.getSimpleName());
        caseSensitiveIcon = findViewById(R.id.ivCaseSensitive);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                scheduleSearch();
            }

            // Removing the pending search before posting means typing "abc" quickly runs one
            // search for "abc" 500 ms after the last key, not three.
            private void scheduleSearch() {
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500);
            }

        });
        // The fragment alone decides which extra to load from this Intent.
        fragment = createFragment(getIntent());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending search so it cannot reach the fragment after the activity is destroyed.
        handler.removeCallbacks(searchRunnable);
    }

    public void showEditIcon() {
        findViewById(R.id.ivEdit).setVisibility(View.VISIBLE);
    }
    private LogDetailFragment createFragment(Intent intent) {
        return LogDetailFragment.newInstance(intent);
    }

    private void openQcImage(File file) {
        QcImageActivity.toQcImageActivity(this, file);
    }

    /**
     * The file goes under external-cache-ylog in the external cache dir, named
     * MDP-yyyyMMdd-HHmmss-SSS.json from the current time, so two exports in the same millisecond
     * share a path; any existing file there is deleted first.
     */
    private File createHttpJsonFile() {
        String jsonData = ((HttpLogItem) fragment.getDataSource().getLogItem()).toPostmanJson();

        String dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(System.currentTimeMillis());
        String fileName = "MDP-" + dateFormat + ".json";
        File file = new File(getExternalCacheDir() + "/external-cache-ylog/" + fileName);
        file.delete();
        CacheFileUtil.writeToFile(jsonData, file);
        return file;
    }

    private void shareFile(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type is guessed from the file name extension alone.
        shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUri(this, file));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        Intent intent = Intent.createChooser(shareIntent, "日志文件");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
