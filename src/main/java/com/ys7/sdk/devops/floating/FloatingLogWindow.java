package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.LogDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Half-transparent window over the resumed activity with the newest log lines, refreshed every
 * second until closed.
 */
public class FloatingLogWindow {

    private static final int LINES = 30;

    private boolean showing;
    private List<String> types;
    private List<String> tags;
    private String keyword;
    private TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (!showing || textView == null) {
                return;
            }
            refreshText();
            handler.postDelayed(this, 1000);
        }
    };

    public void show(List<String> types, List<String> tags, String keyword) {
        this.types = types;
        this.tags = tags;
        this.keyword = keyword;
        showing = true;
    }

    public void close(Activity activity) {
        showing = false;
        detach(activity);
    }

    public void attach(final Activity activity) {
        if (!showing) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(R.id.mdpFloatingLogWindow) != null) {
            return;
        }
        LinearLayout window = new LinearLayout(activity);
        window.setId(R.id.mdpFloatingLogWindow);
        window.setOrientation(LinearLayout.VERTICAL);
        window.setBackgroundColor(0xCC000000);
        TextView close = new TextView(activity);
        close.setText("关闭日志浮窗");
        close.setTextColor(Color.YELLOW);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(activity);
            }
        });
        window.addView(close);
        ScrollView scrollView = new ScrollView(activity);
        textView = new TextView(activity);
        textView.setTextColor(Color.GREEN);
        textView.setTextSize(10);
        textView.setPadding(16, 0, 16, 8);
        scrollView.addView(textView);
        window.addView(scrollView);
        int height = activity.getResources().getDisplayMetrics().heightPixels / 3;
        content.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        handler.removeCallbacks(refresh);
        handler.post(refresh);
    }

    public void detach(Activity activity) {
        handler.removeCallbacks(refresh);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View window = content.findViewById(R.id.mdpFloatingLogWindow);
        if (window != null) {
            content.removeView(window);
        }
        textView = null;
    }

    private void refreshText() {
        List<DbLogItem> items = LogDataManager.queryLogs(types, keyword, LINES * 3);
        StringBuilder builder = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        int count = 0;
        for (DbLogItem item : items) {
            if (tags != null && !tags.isEmpty() && !tags.contains(item.tag)) {
                continue;
            }
            if (count++ >= LINES) {
                break;
            }
            String content = item.content == null ? "" : item.content;
            if (content.length() > 200) {
                content = content.substring(0, 200) + "…";
            }
            builder.append(format.format(new Date(item.timestamp))).append(' ')
                    .append(item.type).append('/').append(TextUtils.isEmpty(item.tag) ? "" : item.tag)
                    .append(": ").append(content).append('\n');
        }
        textView.setText(builder);
    }
}
