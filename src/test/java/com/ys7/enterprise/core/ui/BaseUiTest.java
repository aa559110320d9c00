package com.ys7.enterprise.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.application.ActivityLifecycleListener;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.realm.RealmManager;
import com.ys7.enterprise.core.realm.video.RmCloudFile;
import com.ys7.enterprise.core.realm.video.RmCloudFileApi;
import com.ys7.enterprise.core.ui.statusView.StatusView;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The base screen parts every screen stands on: list rows by dto class, status pages, dialogs, the activity list, the local store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUiTest {

    public static class HostActivity extends AppCompatActivity {
        FrameLayout root;
        TextView content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            root = new FrameLayout(this);
            content = new TextView(this);
            content.setId(View.generateViewId());
            root.addView(content);
            setContentView(root);
        }
    }

    public static class TextDto extends YsBaseDto<String> {
        public TextDto(String data) {
            super(data);
        }
    }

    public static class NumberDto extends YsBaseDto<Integer> {
        public NumberDto(Integer data) {
            super(data);
        }
    }

    @YsLayoutId(R.layout.ys_pull_to_refresh_loading)
    public static class TextHolder extends YsRvBaseHolder<TextDto> {
        String shown;

        public TextHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(TextDto data) {
            shown = data.getData();
        }
    }

    public static class NumberHolder extends YsRvBaseHolder<NumberDto> {
        Integer shown;

        public NumberHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(NumberDto data) {
            shown = data.getData();
        }
    }

    @Test
    public void adapterPicksHolderAndLayoutByDtoClass() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<YsDtoStyle> styles = new ArrayList<>();
        styles.add(new YsDtoStyle(TextDto.class, 0, TextHolder.class));
        styles.add(new YsDtoStyle(NumberDto.class, R.layout.ys_status_view_empty, NumberHolder.class));
        YsBaseAdapter adapter = new YsBaseAdapter(activity, styles);
        List<YsBaseDto> rows = Arrays.asList(new NumberDto(7), new TextDto("a"));
        adapter.update(rows);
        assertEquals(2, adapter.getItemCount());

        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        YsRvBaseHolder first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(first, 0);
        assertEquals(Integer.valueOf(7), ((NumberHolder) first).shown);
        assertNotNull(first.itemView.findViewById(R.id.tvStatusRetry));

        YsRvBaseHolder second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(second, 1);
        assertEquals("a", ((TextHolder) second).shown);
        // style layout 0: the holder's @YsLayoutId gives the layout
        assertNotNull(second.itemView.findViewById(R.id.tvPullHint));
    }

    @Test
    public void statusViewShowsOnePageAtATimeAndRetries() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        StatusView statusView = StatusView.init(activity, activity.content.getId());
        final int[] retries = {0};
        statusView.config(new StatusViewBuilder.Builder().setEmptyip("nothing here").showEmptyRetry(false)
                .setOnErrorRetryClickListener(v -> retries[0]++).build());
        assertSame(statusView, activity.content.getParent());

        statusView.showEmptyView();
        assertEquals(View.GONE, activity.content.getVisibility());
        assertTrue(texts(statusView).contains("nothing here"));

        statusView.showErrorView();
        View retry = null;
        for (int i = 0; i < statusView.getChildCount(); i++) {
            View page = statusView.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE) retry = page.findViewById(R.id.tvStatusRetry);
        }
        assertNotNull(retry);
        retry.performClick();
        assertEquals(1, retries[0]);

        statusView.showContentView();
        assertEquals(View.VISIBLE, activity.content.getVisibility());
    }

    private static List<String> texts(android.view.ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getVisibility() != View.VISIBLE) continue;
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
            if (v instanceof android.view.ViewGroup) out.addAll(texts((android.view.ViewGroup) v));
        }
        return out;
    }

    @Test
    public void titleBarBackClosesTheScreenAndRightTextClicks() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        YsTitleBar titleBar = new YsTitleBar(activity);
        activity.root.addView(titleBar);
        titleBar.setTitle("Title");
        titleBar.setNavRight("Done");
        final int[] clicks = {0};
        titleBar.setRightClickListener(v -> clicks[0]++);
        titleBar.ivNavRight.performClick();
        assertEquals(1, clicks[0]);
        assertTrue(texts(titleBar).contains("Title"));
        titleBar.findViewById(R.id.tvTitleBarBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesUntilComplete() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PullToRefreshRecyclerView view = new PullToRefreshRecyclerView(activity);
        view.getRefreshableView().setLayoutManager(new LinearLayoutManager(activity));
        activity.root.addView(view, new FrameLayout.LayoutParams(400, 800));
        view.setMode(IPullToRefresh.Mode.BOTH);
        final List<Boolean> refreshes = new ArrayList<>();
        view.setOnRefreshListener((refreshView, headerOrFooter) -> refreshes.add(headerOrFooter));
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 800);

        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 200, 500, 0));
        assertEquals(Arrays.asList(true), refreshes);
        view.onRefreshComplete();

        view.setFooterRefreshEnabled(false);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_DOWN, 200, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, 100, 0));
        assertEquals(Arrays.asList(true), refreshes);
    }

    public static class Ping {
    }

    public static class PageFragment extends YsBaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int provideLayoutId() {
            return R.layout.ys_status_view_empty;
        }

        @Override
        protected void initView() {
            calls.add("initView:" + (getView() != null));
        }

        @Override
        protected void initData() {
            calls.add("initData");
            setStatusView(R.id.tvStatusTip);
        }
    }

    public static class ScreenActivity extends YsBaseActivity {
        final List<String> calls = new ArrayList<>();
        int pings;

        @Override
        protected int provideLayoutId() {
            return R.layout.ys_activity_doodle;
        }

        @Override
        protected void initView() {
            calls.add("initView:" + (findViewById(R.id.ivDoodle) != null));
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected boolean registerEventBus() {
            return true;
        }

        @org.greenrobot.eventbus.Subscribe
        public void onPing(Ping ping) {
            pings++;
        }
    }

    @Test
    public void baseScreenRunsItsStepsAndHostsFragments() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        assertEquals(Arrays.asList("initView:true", "initData"), activity.calls);

        org.greenrobot.eventbus.EventBus.getDefault().post(new Ping());
        assertEquals(1, activity.pings);

        PageFragment fragment = new PageFragment();
        activity.showFragment(android.R.id.content, fragment);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("initView:true", "initData"), fragment.calls);
        assertNotNull(fragment.statusView);
        assertFalse(fragment.canGoBack());
        activity.hideFragment(fragment);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(fragment.isHidden());
        activity.showFragment(android.R.id.content, fragment);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(fragment.isHidden());

        activity.showWaitingDialog("wait");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.dismissWaitingDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        controller.pause().stop().destroy();
        org.greenrobot.eventbus.EventBus.getDefault().post(new Ping());
        assertEquals(1, activity.pings);
    }

    @Test
    public void ezDialogButtonCallsItsListenerThenCloses() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        final int[] which = {0};
        EZDialog dialog = new EZDialog.Builder(activity).setTitle("title").setMessage("message")
                .setPositiveButton("OK", (d, w) -> which[0] = w)
                .setNegativeButton("Cancel", null).show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        dialog.getPositiveButton().performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void waitingDialogIsOnePerActivity() {
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        WaitingDialog.showWaitingDialog(activity, "a", true);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        WaitingDialog.showWaitingDialog(activity, "b", false);
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
        WaitingDialog.dismissWaitingDialog(activity);
        assertFalse(first.isShowing());
    }

    @Test
    public void aWaitingDialogCancelledByBackKeepsNoHoldOnItsActivity() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        WaitingDialog.showWaitingDialog(controller.get(), "a", true);
        ShadowDialog.getLatestDialog().onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        java.lang.reflect.Field dialogs = WaitingDialog.class.getDeclaredField("DIALOGS");
        dialogs.setAccessible(true);
        assertFalse(((java.util.Map<?, ?>) dialogs.get(null)).containsKey(controller.get()));
    }

    @Test
    public void lifecycleListFollowsTheActivities() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLifecycleListener listener = new ActivityLifecycleListener();
        app.registerActivityLifecycleCallbacks(listener);
        try {
            ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
            HostActivity activity = controller.get();
            assertTrue(LifecycleList.activityExist(activity));
            assertSame(activity, LifecycleList.getCurrentActivity());
            assertTrue(LifecycleList.isIsAppRunning());
            controller.pause().stop().destroy();
            assertFalse(LifecycleList.activityExist(activity));
            assertNull(LifecycleList.getCurrentActivity());
            assertFalse(LifecycleList.isIsAppRunning());
        } finally {
            app.unregisterActivityLifecycleCallbacks(listener);
        }
    }

    @Test
    public void cloudFilesAreStoredPerDayAndCamera() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertNull(RmCloudFileApi.queryData(1000L, "SERIAL1", 1, activity));
        RmCloudFileApi.saveData(1000L, 2000L, "[{}]", "SERIAL1", 1, activity);
        RmCloudFileApi.saveData(1000L, 3000L, "[{},{}]", "SERIAL1", 1, activity);
        RmCloudFile file = RmCloudFileApi.queryData(1000L, "SERIAL1", 1, activity);
        assertEquals(3000L, file.getQueryEnd());
        assertEquals("[{},{}]", file.getDataJson());
        assertNull(RmCloudFileApi.queryData(1000L, "SERIAL1", 2, activity));
        RealmManager.close(activity);
    }
}
