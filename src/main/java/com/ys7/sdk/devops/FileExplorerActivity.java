package com.ys7.sdk.devops;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Lists the files of a folder of the app's sandbox (shared_prefs, databases, mmkv, logs ...).
 * A tap opens a file in the log detail page (text, xlog, MMKV) or lists a database's tables;
 * a long press shares it. With browsable, sub-folders and the parent folder can be entered.
 */
public class FileExplorerActivity extends Activity {

    public static final String KEY_DIR = "KEY_DIR";
    public static final String KEY_REGEX = "KEY_REGEX";
    public static final String KEY_BROWSABLE = "KEY_BROWSABLE";
    public static final String KEY_PARAM = "KEY_PARAM";

    /**
     * dir null opens the app's data folder; regex, when given, keeps only the files whose name it
     * finds a match in.
     */
    public static void openFileExplorer(Context context, File dir, String regex, boolean browsable,
                                        FileExplorerParam param) {
        Intent intent = new Intent(context, FileExplorerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_DIR, dir);
        intent.putExtra(KEY_REGEX, regex);
        intent.putExtra(KEY_BROWSABLE, browsable);
        intent.putExtra(KEY_PARAM, param);
        context.startActivity(intent);
    }

    private File rootDir;
    private File currentDir;
    private Pattern pattern;
    private boolean browsable;
    private FileExplorerParam param;
    private TextView tvPath;
    private TextView tvEmpty;
    private final List<File> files = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final RecyclerView.Adapter<FileVH> adapter = new RecyclerView.Adapter<FileVH>() {
        @NonNull
        @Override
        public FileVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.mdp_item_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FileVH holder, int position) {
            holder.bind(files.get(position));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_file_explorer);
        Intent intent = getIntent();
        rootDir = (File) intent.getSerializableExtra(KEY_DIR);
        if (rootDir == null) {
            rootDir = getFilesDir().getParentFile();
        }
        String regex = intent.getStringExtra(KEY_REGEX);
        pattern = regex == null ? null : Pattern.compile(regex);
        browsable = intent.getBooleanExtra(KEY_BROWSABLE, false);
        param = (FileExplorerParam) intent.getSerializableExtra(KEY_PARAM);
        if (param == null) {
            param = new FileExplorerParam();
        }
        tvPath = findViewById(R.id.tvPath);
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        show(rootDir);
    }

    @Override
    protected void onResume() {
        super.onResume();
        show(currentDir);
    }

    @Override
    public void onBackPressed() {
        if (browsable && currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
            show(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private void show(File dir) {
        currentDir = dir;
        tvPath.setText(dir.getAbsolutePath());
        files.clear();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!param.showHiddenFiles && child.getName().startsWith(".")) continue;
                if (child.isDirectory() ? browsable : pattern == null || pattern.matcher(child.getName()).find()) {
                    files.add(child);
                }
            }
        }
        files.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(File file) {
        if (file.isDirectory()) {
            show(file);
            return;
        }
        String name = file.getName().toLowerCase(Locale.US);
        if (name.endsWith(".db") || name.endsWith(".sqlite")) {
            openDatabase(file);
        } else if (name.endsWith(".xlog")) {
            LogDetailActivity.openXlog(file);
        } else if ("mmkv".equals(file.getParentFile() == null ? null : file.getParentFile().getName())) {
            LogDetailActivity.openMmkv(file);
        } else {
            LogDetailActivity.openTextLog(file);
        }
    }

    private void openDatabase(final File file) {
        final List<String> tables = new ArrayList<>();
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
            try {
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name",
                        new String[]{"table"});
                try {
                    while (cursor.moveToNext()) {
                        tables.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
            } finally {
                db.close();
            }
        } catch (Exception e) {
            LogDetailActivity.openText("打开数据库失败：" + e);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(file.getName())
                .setItems(tables.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogDetailActivity.openSqliteTable(file.getAbsolutePath() + "#" + tables.get(which));
                    }
                }).show();
    }

    private void share(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        shareIntent.setType(type == null ? "*/*" : type);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUri(this, file));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, file.getName()));
    }

    private class FileVH extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final TextView tvInfo;

        FileVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvInfo = itemView.findViewById(R.id.tvInfo);
        }

        void bind(final File file) {
            tvName.setText(file.isDirectory() ? file.getName() + "/" : file.getName());
            String[] children = file.isDirectory() ? file.list() : null;
            tvInfo.setText(timeFormat.format(new Date(file.lastModified())) + "  "
                    + (file.isDirectory() ? (children == null ? 0 : children.length) + " 项" : sizeText(file.length())));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(file);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!file.isDirectory()) {
                        share(file);
                    }
                    return true;
                }
            });
        }
    }

    private static String sizeText(long size) {
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1f KB", size / 1024f);
        return String.format(Locale.US, "%.1f MB", size / 1024f / 1024f);
    }
}
