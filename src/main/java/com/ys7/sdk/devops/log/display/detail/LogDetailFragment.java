/*
 * Loads a log (stored record, HTTP record, text file, encrypted xlog, Realm or SQLite table, or
 * MMKV file) into a LogDetailDataSource chosen from the launching Intent, and shows it one line
 * per RecyclerView row with keyword highlighting. loadData resolves the source on a background
 * thread, then posts to the main thread, where the source's load callback picks the wrap mode and
 * attaches the adapter. Keyword and case changes re-run the source's search, after which findNext
 * or findPrevious report a row index that the layout manager scrolls to. An xlog that cannot be
 * decrypted leads to a private-key dialog and, if the BouncyCastle provider is missing, a
 * download-and-load cycle that ends by calling loadData again.
 */
package com.ys7.sdk.devops.log.display.detail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DependencyDownloadActivity;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.DbTableLogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.MmkvLogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.detail.datasource.LargeDbFileLog;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSource;
import com.ys7.sdk.devops.log.display.detail.datasource.LogDetailDataSourceFactory;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;
import com.ys7.sdk.devops.widget.DynamicHorizontalScrollView;

import java.io.File;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class LogDetailFragment extends Fragment {

    /**
     * The adapter reads caseSensitive and keyword on every bind. dataSource is assigned on the
     * loader thread and stays null if no extra matched or decryption failed, which is why the
     * public actions return early on null.
     */
    boolean caseSensitive = false;
    LogDetailDataSource dataSource;
    String keyword;
    RecyclerView recyclerView;
    private boolean wrapText;
    private LinearLayoutManager layoutManager;
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @NonNull
        @Override
        public LineVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdp_item_log_line, parent, false);
            return new LineVH(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LineVH vh = (LineVH) holder;
            // Wrapped mode lets a line span any number of lines; unwrapped mode caps a row at 1000
            // lines and relies on the horizontal scroll view for long lines.
            vh.bind(dataSource.get(position), wrapText ? Integer.MAX_VALUE : 1000, caseSensitive, keyword);
        }

        @Override
        public int getItemCount() {
            // The source's long size is cast to int.
            return (int) dataSource.size();
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Clearing on recycle drops the old text together with its highlight spans.
            super.onViewRecycled(holder);
            ((LineVH) holder).clear();
        }
    };
    private View progressBar;
    private DynamicHorizontalScrollView horizontalScrollView;
    /**
     * Posted to the main thread: re-searches, rebinds all rows, then jumps to the first match from
     * the top; exceptions from the source are printed and swallowed.
     */
    Runnable refreshRunnable = () -> {
        try {
            dataSource.search(caseSensitive, keyword);
            adapter.notifyDataSetChanged();
            selectNext(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private Dialog privateKeyDialog;

    /**
     * The Intent is kept whole under "intent", so any later loadData call, including the retry
     * after crypto setup, can read it again.
     */
    public static LogDetailFragment newInstance(Intent intent) {
        LogDetailFragment fragment = new LogDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent", intent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.mdp_fragment_log_default_detail, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!wrapText) adapter.notifyDataSetChanged();
                }
            }
        });
        horizontalScrollView = rootView.findViewById(R.id.scrollView);

        loadData();
        return rootView;
    }

    /**
     * Shows the progress bar and hides the list until the source is ready; if initDataSource
     * leaves dataSource null, the screen stays in this loading state.
     */
    private void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Source resolution runs on a plain thread; all view work is posted back through
                // horizontalScrollView.
                Intent intent = getArguments().getParcelable("intent");
                initDataSource(intent);
                if (dataSource == null) {
                    return;
                }

                horizontalScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        dataSource.load(o -> {
                            // More than 10 lines turns wrapping off and horizontal scrolling on,
                            // e.g. a 500-line file scrolls sideways while a 3-line body wraps.
                            if (dataSource.size() > 10) {
                                wrapText = false;
                            } else {
                                wrapText = true;
                            }
                            horizontalScrollView.setScroll(!wrapText);
                            // The adapter is attached only here, after load, so getItemCount never
                            // runs before the source has data.
                            recyclerView.setAdapter(adapter);
                            if (dataSource.getLogItem() instanceof HttpLogItem) {
                                if (((HttpLogItem) dataSource.getLogItem()).getHttpInfo() != null) {
                                    FragmentActivity activity = getActivity();
                                    if (activity instanceof LogDetailActivity) {
                                        ((LogDetailActivity) activity).showEditIcon();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }).start();
    }

    public LogDetailDataSource getDataSource() {
        return dataSource;
    }

    /**
     * 上一个词
     */
    void selectPrevious() {
        if (dataSource == null) {
            return;
        }
        // Searches backwards from the last visible row; NO_POSITION means no earlier match,
        // otherwise the match is placed 20 px below the list top.
        dataSource.findPrevious(idx -> {
            if (idx == RecyclerView.NO_POSITION) {
                Toast.makeText(getContext(), "已经是第一个了", Toast.LENGTH_SHORT).show();
            } else {
                layoutManager.scrollToPositionWithOffset(idx, 20);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }, layoutManager.findLastVisibleItemPosition());
    }

    void setCaseSensitive(boolean caseSensitive) {
        if (dataSource == null)
            return;
        this.caseSensitive = caseSensitive;
        String msg = "大小写敏感" + (this.caseSensitive ? "开启" : "关闭");
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Searches at once; the posted refreshRunnable searches again and jumps back to the first
        // match.
        dataSource.search(caseSensitive, keyword);
        getView().post(refreshRunnable);
    }

    public void toggleWrapText() {
        Toast.makeText(getContext(), (wrapText ? "开启" : "关闭") + "自动换行", Toast.LENGTH_SHORT).show();
        wrapText = !wrapText;
        // Horizontal scrolling is on exactly when wrapping is off; rows are rebound on a later
        // main-thread pass with the new maxLines.
        horizontalScrollView.setScroll(!wrapText);
        horizontalScrollView.post(() -> adapter.notifyDataSetChanged());
    }

    void selectNext(boolean includeStart) {
        if (dataSource == null)
            return;

        // With no keyword there is nothing to find, so navigation does nothing.
        if (TextUtils.isEmpty(keyword))
            return;

        // includeStart scrolls to the top and searches from row 0; otherwise the search starts at
        // the first visible row.
        if (includeStart)
            layoutManager.scrollToPosition(0);

        dataSource.findNext(idx -> {
            // A result of NO_POSITION - 1, that is -2, is ignored without feedback; NO_POSITION
            // itself (-1) means no later match.
            if (idx != RecyclerView.NO_POSITION - 1)
                if (idx == RecyclerView.NO_POSITION) {
                    Toast.makeText(getContext(), "已经是最后一个了", Toast.LENGTH_SHORT).show();
                } else {
                    layoutManager.scrollToPositionWithOffset(idx, 20);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
        }, includeStart ? 0 : layoutManager.findFirstVisibleItemPosition());
    }

    private void initDataSource(Intent intent) {
        // -1 marks an absent log id; the branches form a priority chain, so only the first
        // matching extra is used.
        long logId = intent.getLongExtra(LogDetailActivity.KEY_LOG_ID, -1);
        if (logId != -1) {
            dataSource = LogDetailDataSourceFactory.create(LogItemFactory.create(LogDataManager.getLog(logId)));
        } else if (intent.hasExtra(LogDetailActivity.KEY_HTTP_ITEM)) {
            dataSource = LogDetailDataSourceFactory.create(LogItemFactory.create((DbLogItem) intent.getParcelableExtra(LogDetailActivity.KEY_HTTP_ITEM)));
        } else if (intent.hasExtra(LogDetailActivity.KEY_TEXT_FILE)) {
            File logFile = (File) intent.getSerializableExtra(LogDetailActivity.KEY_TEXT_FILE);
            dataSource = LogDetailDataSourceFactory.create(logFile);
        } else if (intent.hasExtra(LogDetailActivity.KEY_XLOG_FILE)) {
            File logFile = (File) intent.getSerializableExtra(LogDetailActivity.KEY_XLOG_FILE);
            try {
                // A DecryptException leaves dataSource null; the key dialog is posted because this
                // runs on the loader thread.
                dataSource = LogDetailDataSourceFactory.createXlog(logFile);
            } catch (DecryptException e) {
                progressBar.post(new Runnable() {
                    @Override
                    public void run() {
                        showPrivateKeyDialog();
                    }
                });
            }
        } else if (intent.hasExtra(LogDetailActivity.KEY_REALM_TABLE)) {
            String table = intent.getStringExtra(LogDetailActivity.KEY_REALM_TABLE);
            dataSource = LogDetailDataSourceFactory.create(new DbTableLogItem(table, true).build());
        } else if (intent.hasExtra(LogDetailActivity.KEY_SQLITE_TABLE)) {
            String table = intent.getStringExtra(LogDetailActivity.KEY_SQLITE_TABLE);
            // SQLite tables go straight to LargeDbFileLog instead of through the factory.
            dataSource = new LargeDbFileLog(table);
        } else if (intent.hasExtra(LogDetailActivity.KEY_MMKV_FILE)) {
            File dataFile = (File) intent.getSerializableExtra(LogDetailActivity.KEY_MMKV_FILE);
            // The MMKV file is loaded into the MmkvSource singleton before MmkvLogItem is built.
            MmkvSource.getInstance().load(dataFile, true);
            dataSource = LogDetailDataSourceFactory.create(new MmkvLogItem().build());
        }
    }

    /**
     * Tries to make the BouncyCastle provider usable and then reloads: first with classes already
     * present, then by loading a previously downloaded dex, otherwise by starting the dependency
     * download, whose success comes back through onActivityResult to run this again. A downloaded
     * file that fails to load is deleted before a new download starts. Catching Throwable also
     * covers class-loading errors.
     */
    private void initCryptoProvider() {
        try {
            // Referencing the class fails when the BouncyCastle provider is not available
            Class<BouncyCastleProvider> providerClass = BouncyCastleProvider.class;
            ECDHUtils.init();
            loadData();
        } catch (Throwable e) {
            if (DownloadInfoEnum.BCPROV.isDownloaded()) {
                try {
                    DexUtil.loadDex(getContext(), DownloadInfoEnum.BCPROV.getFile());
                    ECDHUtils.init();
                    loadData();
                } catch (Throwable e1) {
                    DownloadInfoEnum.BCPROV.getFile().delete();
                    DependencyDownloadActivity.download(LogDetailFragment.this, DownloadInfoEnum.BCPROV);
                }
            } else {
                DependencyDownloadActivity.download(LogDetailFragment.this, DownloadInfoEnum.BCPROV);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished download of the dependency retries the provider setup and reload.
        if (requestCode == DependencyDownloadActivity.REQUEST_CODE && resultCode == DependencyDownloadActivity.RESULT_DOWNLOADED) {
            initCryptoProvider();
        }
    }

    private void showPrivateKeyDialog() {
        // Built once and reused; the field is pre-filled with the key saved under "xlog_priv_key".
        if (privateKeyDialog == null) {
            final EditText input = new EditText(getContext());
            SharedPreferences preferences = FilePreference.getInstance().getPreferences();
            input.setText(preferences.getString("xlog_priv_key", ""));
            privateKeyDialog = new AlertDialog.Builder(getContext())
                    .setTitle("输入xlog私钥")
                    .setView(input)
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPreferences preferences = FilePreference.getInstance().getPreferences();
                            // commit writes synchronously, so the key is stored before
                            // initCryptoProvider reruns the load; cancelling leaves the screen in
                            // its loading state.
                            preferences.edit().putString("xlog_priv_key", input.getText().toString()).commit();
                            initCryptoProvider();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    }).create();
        }
        // A repeated decrypt failure while the dialog is already open shows nothing new.
        if (privateKeyDialog.isShowing()) return;
        privateKeyDialog.show();
        Toast.makeText(DevOps.getContext(), "存在加密文件，需要输入私钥才能解析", Toast.LENGTH_LONG).show();
    }

    /**
     * 搜索操作
     */
    void setKeyword(String keyword) {
        // Ignored until a source exists. Otherwise refreshRunnable is rescheduled 500 ms out on
        // top of the activity's own 500 ms debounce, so a keyword reaches the search about a
        // second after the last keystroke.
        if (dataSource == null) {
            return;
        }
        this.keyword = keyword;
        View rootView = getView();
        if (rootView != null) {
            rootView.removeCallbacks(refreshRunnable);
            rootView.postDelayed(refreshRunnable, 500);
        }
    }

    private static class LineVH extends RecyclerView.ViewHolder {

        private TextView textView;

        public LineVH(@NonNull View itemView) {
            super(itemView);
            // The row layout's root view is the TextView itself.
            textView = (TextView) itemView;
        }

        public void bind(String text, int maxLines, boolean caseSensitive, String keyword) {
            if (text == null)
                return;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Replace tabs with single spaces
            int currentIdx = -1;
            // Each tab becomes one space: on a tab, the text before it and a space are appended,
            // and scanning restarts on the remainder, so "a\tb\tc" becomes "a b c".
            while (currentIdx < text.length() - 1) {
                currentIdx++;
                char ch = text.charAt(currentIdx);
                if (ch == '\t') {
                    builder.append(text.substring(0, currentIdx));
                    builder.append(" ");
                    text = text.substring(currentIdx + 1);
                    currentIdx = -1;
                }
            }
            builder.append(text);

            // Highlight every occurrence of the keyword
            if (!TextUtils.isEmpty(keyword)) {
                String content = builder.toString();
                int idx = 0;
                // A hit advances by the keyword length, so matches never overlap: "aa" in "aaaa"
                // highlights 0-2 and 2-4, and in "aaa" only 0-2. ignoreCase is !caseSensitive, so
                // search ignores case by default.
                while (idx <= content.length() - keyword.length()) {
                    if (content.regionMatches(!caseSensitive, idx, keyword, 0, keyword.length())) {
                        // 0xffffff00 is opaque yellow in ARGB.
                        builder.setSpan(new ForegroundColorSpan(0xffffff00), idx, idx + keyword.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        idx += keyword.length();
                    } else {
                        idx++;
                    }
                }
            }
            textView.setMaxLines(maxLines);
            textView.setClickable(false);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);
            textView.setText(builder);
        }

        public void clear() {
            textView.setText(null);
        }
    }
}
