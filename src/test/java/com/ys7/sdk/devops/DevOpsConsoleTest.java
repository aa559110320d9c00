package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.Screens;
import com.ys7.enterprise.account.ui.LoginActivity;
import com.ys7.enterprise.account.ui.SwitchPlatformToolActivity;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;

/**
 * With the debug switch on (stored, then the app restarted), the devops console that the application builds opens,
 * lists the app's plugins, and a plugin opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DevOpsConsoleTest.DebugApp.class)
public class DevOpsConsoleTest {

    public static class DebugApp extends HostApplication {
        @Override
        public void onCreate() {
            SPUtil.init(this);
            SPUtil.put("KEY_DEBUG", true);
            super.onCreate();
        }
    }

    @Test
    public void theConsoleListsTheAppsPluginsAndOpensTheServerSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        DevOps.open(app);
        Intent panelIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(DevOpsActivity.class.getName(), panelIntent.getComponent().getClassName());
        Activity panel = Screens.start(panelIntent);
        assertTrue(Screens.texts(panel).toString(), Screens.texts(panel).containsAll(java.util.Arrays.asList("环境切换", "上传日志")));

        View row = find(panel.findViewById(R.id.pluginContainer), "环境切换");
        assertNotNull(row);
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SwitchPlatformToolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void routesOpenInDebugMode() {
        // the app's own start in debug mode: ARouter scans for its route tables instead of reading the cache
        Jobs.loggedIn();
        assertEquals(LoginActivity.class, Jobs.open("/account/LoginActivity", null).getClass());
    }

    @Test
    public void aTapOnTheFloatingEntryThatMovesAPixelOpensThePanel() {
        Application app = RuntimeEnvironment.getApplication();
        DevOps.showFloatingEntry();
        Activity panel = Screens.start(new Intent(app, DevOpsActivity.class));
        View entry = panel.findViewById(R.id.mdpFloatingEntry);
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 101, 100, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 101, 100, 0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DevOpsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theDaysLogWithATabBeforeChineseTextOpens() throws Exception {
        String msg = "结果:\t请求成功，设备已添加到公司，通道已同步，告警已开启，可以开始预览了";
        YLog.error("DevOps", msg);
        File file = new File(YLog.getXlogPath());
        for (int i = 0; i < 50 && !(file.exists() && file.length() > 100); i++) Thread.sleep(100);
        LogDetailActivity.openXlog(file);
        Activity detail = Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        boolean shown = false;
        for (int i = 0; i < 50 && !shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (String t : Screens.texts(detail)) shown |= t.contains("可以开始预览了");
            Thread.sleep(50);
        }
        assertTrue(Screens.texts(detail).toString(), shown);
    }

    /** The plugin row that shows the name. */
    private static View find(ViewGroup container, String name) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            TextView label = row.findViewById(R.id.tvName);
            if (label != null && name.contentEquals(label.getText())) return row;
        }
        return null;
    }
}
