package com.ys7.sdk.devops.log.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The log console: the newest stored logs, filtered by type and keyword; a tap opens the detail.
 */
public class LogConsoleActivity extends Activity {

    public static final String KEY_TYPES = "KEY_TYPES";
    private static final int LIMIT = 1000;
    private static final String[] ALL_TYPES = {YLog.TYPE_LOG, YLog.TYPE_HTTP, YLog.TYPE_CRASH, YLog.TYPE_METHOD};

    public static void open() {
        openWithTypes();
    }

    public static void openWithTypes(String... types) {
        Intent intent = new Intent(DevOps.getContext(), LogConsoleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TYPES, types);
        DevOps.getContext().startActivity(intent);
    }

    private final List<String> types = new ArrayList<>();
    private final List<LogItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    private EditText etSearch;
    private TextView tvTypes;
    private TextView tvEmpty;
    private int loadSerial;

    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    private final RecyclerView.Adapter<LogVH> adapter = new RecyclerView.Adapter<LogVH>() {
        @NonNull
        @Override
        public LogVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LogVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.mdp_item_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LogVH holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_console);
        String[] extraTypes = getIntent().getStringArrayExtra(KEY_TYPES);
        if (extraTypes != null) {
            types.addAll(Arrays.asList(extraTypes));
        }
        etSearch = findViewById(R.id.etSearch);
        tvTypes = findViewById(R.id.tvTypes);
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeCallbacks(loadRunnable);
                handler.postDelayed(loadRunnable, 300);
            }
        });
        tvTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTypes();
            }
        });
        findViewById(R.id.tvRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        showTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(loadRunnable);
    }

    private void showTypes() {
        tvTypes.setText(types.isEmpty() ? "全部类型" : types.toString());
    }

    private void chooseTypes() {
        final boolean[] checked = new boolean[ALL_TYPES.length];
        for (int i = 0; i < ALL_TYPES.length; i++) {
            checked[i] = types.contains(ALL_TYPES[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle("日志类型")
                .setMultiChoiceItems(ALL_TYPES, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        types.clear();
                        for (int i = 0; i < ALL_TYPES.length; i++) {
                            if (checked[i]) types.add(ALL_TYPES[i]);
                        }
                        showTypes();
                        load();
                    }
                }).show();
    }

    /**
     * Queries on a worker thread; only the newest query's result is shown.
     */
    private void load() {
        final int serial = ++loadSerial;
        final List<String> queryTypes = new ArrayList<>(types);
        final String keyword = etSearch.getText().toString().trim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LogItem> result = new ArrayList<>();
                for (DbLogItem dbItem : LogDataManager.queryLogs(queryTypes, keyword, LIMIT)) {
                    result.add(LogItemFactory.create(dbItem));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (serial != loadSerial || isFinishing()) {
                            return;
                        }
                        items.clear();
                        items.addAll(result);
                        adapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    private class LogVH extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvSummary;

        LogVH(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSummary = itemView.findViewById(R.id.tvSummary);
        }

        void bind(final LogItem item) {
            tvTitle.setText(timeFormat.format(new Date(item.getTimestamp())) + " " + levelName(item.getLevel())
                    + " [" + item.getType() + "] " + item.getTag());
            String summary = item.getSummary();
            if (summary != null && summary.length() > 300) {
                summary = summary.substring(0, 300) + "…";
            }
            tvSummary.setText(summary);
            tvTitle.setTextColor(item.getLevel() >= Log.ERROR ? Color.RED
                    : item.getLevel() == Log.WARN ? 0xFFFF8800 : 0xFF333333);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogDetailActivity.open(item.getId());
                }
            });
        }
    }

    private static String levelName(int level) {
        switch (level) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            case Log.ASSERT:
                return "A";
            default:
                return "I";
        }
    }
}
