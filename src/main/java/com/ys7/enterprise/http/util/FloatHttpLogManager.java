/*
 * Singleton manager for a draggable overlay window showing HTTP log text. setApplication must run
 * before the first getInstance, because the constructor reads the static application to get the
 * WindowManager, inflate the layout and size the window. show adds the view as a system overlay
 * only when overlay permission is granted, and hide removes it. The shown flag gates appendLog and
 * clearLog. appendLog posts buffer updates to the UI thread and keeps the text scrolled to the
 * bottom. Button clicks go to the FloatHttpLogManager$1..$7 listeners, which read this class's
 * package-private fields.
 */
package com.ys7.enterprise.http.util;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ys7.enterprise.http.R;
import com.ys7.enterprise.privacy.PrivacyMethod;

public class FloatHttpLogManager {

    /**
     * refreshLog keeps only lines that contain the text at the start of this prefix.
     */
    public interface TagLogBusiness {
        String tagPrefix = "封面图 -- ";
    }

    /**
     * Static and required before getInstance; a null value makes the constructor fail at
     * getSystemService.
     */
    private static Application application;
    /**
     * Package-private so the click listener classes in this package can resize and update the
     * window directly.
     */
    View floatView;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    /**
     * Holds every appended message. The text view may show only a filtered subset after
     * refreshLog.
     */
    private StringBuilder logBuffer;
    private OnChangeListener changeListener;
    /**
     * True only between a successful show and hide. appendLog and clearLog do nothing while it is
     * false.
     */
    private boolean shown = false;
    /**
     * Read once in the constructor and reused for the default and full-screen sizes.
     */
    int screenWidth = 0;
    int screenHeight = 0;
    private TextView closeText;
    private TextView clearText;
    private TextView contentText;
    private TextView maxText;
    private TextView resetText;
    ScrollView scrollView;
    RelativeLayout filterLayout;
    private Button filterButton;
    EditText filterEdit;

    /**
     * volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile FloatHttpLogManager instance;

    public interface OnChangeListener {
        void onVisibilityChanged(boolean isShown);
    }

    /**
     * Builds the window parameters and views once per process; the default size is four fifths of
     * the width and half the height, placed at (100,100).
     */
    private FloatHttpLogManager() {
         windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
         screenWidth = windowManager.getDefaultDisplay().getWidth();
         screenHeight = windowManager.getDefaultDisplay().getHeight();
         layoutParams = new WindowManager.LayoutParams();
        // API 26 and later need TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay reach the windows behind it.
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Division happens first: 1080 px wide gives 216*4 = 864, and 1920 tall gives 960.
        layoutParams.width = screenWidth / 5 * 4;
        layoutParams.height = screenHeight / 2;
        layoutParams.x = 100;
        layoutParams.y = 100;
        logBuffer = new StringBuilder();
        // Views must be looked up before initListeners attaches listeners to them.
        initViews();
        initListeners();
    }

    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * Double-checked locking: only the first caller builds the instance, and later calls skip the
     * lock.
     */
    public static FloatHttpLogManager getInstance() {
        if (instance == null) {
            synchronized (FloatHttpLogManager.class) {
                if (instance == null) {
                    instance = new FloatHttpLogManager();
                }
            }
        }
        return instance;
    }

    private void initListeners() {
        // Dragging anywhere on the root view moves the window.
        floatView.setOnTouchListener(new FloatingOnTouchListener());
        // Each listener class takes this manager so its click action can reach the fields above.
        closeText.setOnClickListener(new FloatHttpLogManager$1(this));

        clearText.setOnClickListener(new FloatHttpLogManager$2(this));

        // Long-pressing the log copies the whole buffer, not just the visible filtered text, to
        // the clipboard and shows a toast. Returning false leaves the long click unconsumed.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (logBuffer != null) {
                    ClipboardManager cmb = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
                    PrivacyMethod.setText(cmb,logBuffer.toString());
                    Toast.makeText(application, "已经复制", Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        });

        maxText.setOnClickListener(new FloatHttpLogManager$4(this));

        resetText.setOnClickListener(new FloatHttpLogManager$5(this));

        filterEdit.setOnClickListener(new FloatHttpLogManager$6(this));

        filterButton.setOnClickListener(new FloatHttpLogManager$7(this));
    }

    private void initViews() {
        floatView = LayoutInflater.from(application).inflate(R.layout.layout_http_log_float, null);
        closeText = floatView.findViewById(R.id.tv_close);
        clearText = floatView.findViewById(R.id.tv_clear);
        contentText = floatView.findViewById(R.id.tv_content);
        scrollView = floatView.findViewById(R.id.scrollview);
        maxText = floatView.findViewById(R.id.tv_max);
        resetText = floatView.findViewById(R.id.tv_reset);
        filterLayout = floatView.findViewById(R.id.rl_filter);
        filterButton = floatView.findViewById(R.id.btn_filter);
        filterEdit = floatView.findViewById(R.id.edit_filter);
    }

    /**
     * Removes the view and notifies the listener with false. It assumes the view is currently
     * attached.
     */
    public void hide() {
        if (windowManager != null) {
            windowManager.removeView(floatView);
            shown = false;
            if (changeListener != null) {
                changeListener.onVisibilityChanged(shown);
            }
        }
    }

    /**
     * On Android M and later the view is added only if overlay permission is granted; otherwise
     * nothing happens and shown stays false. Below M only a toast appears and the window is never
     * added.
     */
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(application)) {
                windowManager.addView(floatView, layoutParams);
                shown = true;
                if (changeListener != null) {
                    changeListener.onVisibilityChanged(shown);
                }
            }
        } else {
            Toast.makeText(application, "安卓版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Below M, toggle only hides, so the unsupported toast from show is never reached here.
     */
    public void toggle() {
        if (instance != null) {
            if (isShowing()) {
                hide();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    show();
                }
            }
        }
    }

    public void setChangeListener(OnChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Messages are appended inside a Runnable posted to contentText, so callers may be on any
     * thread, while the text view is only touched on the UI thread. Each call re-renders the whole
     * buffer. An empty message just redraws and scrolls, which clearLog and FloatHttpLogManager$5
     * rely on. Messages sent while hidden are dropped, not buffered.
     */
    public void appendLog(final String msg) {
        if (shown) {
            contentText.post(new Runnable() {
                @Override
                public void run() {
                    logBuffer.append(msg);
                    contentText.setText(logBuffer.toString());
                    //布局完成后滚动到底部
                    scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    scrollView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });
                                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                    });
                }
            });
        }
    }

    /**
     * Empties the buffer and then appends an empty string, which blanks the text view on the UI
     * thread. It does nothing while hidden.
     */
    final void clearLog() {
        if (shown) {
            logBuffer.delete(0,logBuffer.length());
            appendLog("");
        }
    }

    /**
     * Splits the buffer on newlines and keeps lines containing the fixed text, each followed by a
     * newline. For example, "a\n封面图 -- x\nb" becomes "封面图 -- x\n". logBuffer itself is not
     * changed, so the next appendLog shows the full log again.
     */
    final void refreshLog() {
        final String[] logs = logBuffer.toString().split("\n");
        if (logs.length <= 0) return;

        final StringBuilder builder = new StringBuilder();

        for (String log : logs) {
            if (log.contains("封面图")) {
                builder.append(log);
                builder.append("\n");
            }
        }

        // Only setText is posted; the layout listener below is registered on the calling thread.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                contentText.setText(builder.toString());
            }
        });
        //布局完成后滚动到底部
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                        scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
        });
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * Moves the window by the change in raw screen position since the last event. A DOWN at
     * (200,300) followed by a MOVE to (210,290) adds 10 to x and subtracts 10 from y. The last
     * position is updated on each MOVE, so steps never add up twice.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int downX;
        private int downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int dx = x - downX;
                    int dy = y - downY;
                    downX = x;
                    downY = y;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
}
