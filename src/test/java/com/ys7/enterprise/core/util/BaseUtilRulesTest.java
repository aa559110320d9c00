package com.ys7.enterprise.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.mmkv.MMKV;
import com.ys7.enterprise.HostApplication;
import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.hook.HookCrash;
import com.ys7.enterprise.tools.MD5Util;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

/** The rules the utility layer gives every screen: the single-click window, error texts, the two key-value stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUtilRulesTest {

    /** A join point whose proceed counts the calls and then runs the given body. */
    private static ProceedingJoinPoint joinPoint(AtomicInteger calls, Runnable body) {
        return (ProceedingJoinPoint) Proxy.newProxyInstance(BaseUtilRulesTest.class.getClassLoader(),
                new Class<?>[]{ProceedingJoinPoint.class}, (proxy, method, args) -> {
                    if (method.getName().equals("proceed")) {
                        calls.incrementAndGet();
                        body.run();
                    }
                    return null;
                });
    }

    @Test
    public void singleClickWindowDropsSecondClickWithin300ms() throws Throwable {
        AtomicInteger calls = new AtomicInteger();
        ProceedingJoinPoint jp = joinPoint(calls, () -> { });
        Thread.sleep(350);
        SingleClickAspect.aspectOf().singleClickHook(jp);
        SingleClickAspect.aspectOf().singleClickHook(jp);
        assertEquals(1, calls.get());
        Thread.sleep(350);
        SingleClickAspect.aspectOf().singleClickHook(jp);
        assertEquals(2, calls.get());
    }

    @Test
    public void hookCrashKeepsAThrowingReceiverFromCrashing() {
        AtomicInteger calls = new AtomicInteger();
        HookCrash.getInstance().aroundOnReceive(joinPoint(calls, () -> {
            throw new IllegalStateException("boom");
        }));
        assertEquals(1, calls.get());
    }

    @Test
    public void errorDealerTellsNetworkTimeoutAndOtherErrorsApart() {
        assertEquals(ErrorDealer.MSG_NO_NETWORK, ErrorDealer.getMessage(new UnknownHostException("x")));
        assertEquals(ErrorDealer.MSG_NO_NETWORK, ErrorDealer.getMessage(new ConnectException("x")));
        assertEquals(ErrorDealer.MSG_TIMEOUT, ErrorDealer.getMessage(new SocketTimeoutException("x")));
        assertEquals("余额不足", ErrorDealer.getMessage(new RuntimeException("余额不足")));
        assertEquals(ErrorDealer.MSG_UNKNOWN, ErrorDealer.getMessage(new RuntimeException()));
        assertEquals(ErrorDealer.MSG_UNKNOWN, ErrorDealer.getMessage(null));
    }

    @Test
    public void spUtilKeepsTypedValues() {
        SPUtil.init(RuntimeEnvironment.getApplication());
        SPUtil.put("k_bool", true);
        SPUtil.put("k_int", 7);
        SPUtil.put("k_long", 8L);
        SPUtil.put("k_str", "v");
        assertTrue(SPUtil.getBoolean("k_bool", false));
        assertEquals(7, SPUtil.get("k_int", -1));
        assertEquals(8L, SPUtil.getLong("k_long", -1L));
        assertEquals("v", SPUtil.getString("k_str", ""));
        SPUtil.put("k_first", false);
        assertFalse(SPUtil.getBoolean("k_first", true));
        SPUtil.putString("k_b", "w");
        assertEquals("w", SPUtil.getString("k_b", ""));
        // a value of another type reads as the default; null removes
        assertEquals(3, SPUtil.getInt("k_str", 3));
        SPUtil.put("k_str", null);
        assertNull(SPUtil.getString("k_str", null));
    }

    @Test
    public void theServiceHotlineWithNoPackageConfigIsTheAppsNumber() {
        SPUtil.init(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ys_mine_tel_number), PackageConfigUtil.getServiceTel());
    }

    /** The rows of the log store waiting for upload under that event name. */
    private static int storedLogs(String systemName) {
        File store = RuntimeEnvironment.getApplication().getDatabasePath("dc_log.db");
        if (!store.exists()) return 0;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = db.rawQuery("SELECT content FROM dc_event WHERE systemName = ?", new String[]{systemName})) {
            return rows.getCount();
        } catch (RuntimeException noTableYet) {
            return 0;
        } finally {
            db.close();
        }
    }

    @Test
    @Config(application = HostApplication.class)
    public void theScoreChoicesAreQueuedForUpload() {
        Jobs.loggedIn();
        DCLogUtil.Score.logScoreCancel();
        DCLogUtil.Score.logScoreSuggest();
        assertTrue(Jobs.waitFor(() -> storedLogs("app_saas_score") == 2));
    }

    @Test
    public void aMissingFileHasNoMd5AndWritesNoMd5File() {
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.apk").getPath();
        assertThrows(IOException.class, () -> MD5Util.md5File(new File(missing)));
        MD5Util.writeMd5ToFile(new String[]{missing});
        assertFalse(new File("MD5.txt").exists());
    }
}
