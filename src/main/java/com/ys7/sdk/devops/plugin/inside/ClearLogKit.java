/*
 * Tool entry in the log group that asks for confirmation and then clears the log rows loaded into
 * the SQLite store. It reuses LogConsolePlugin's install and activity handling but overrides its
 * icon, text and open action.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.LogDataManager;

import org.jetbrains.annotations.Nullable;

public class ClearLogKit extends LogConsolePlugin {
    @Override
    public int getIconRes() {
        return R.drawable.mdp_delete_24;
    }

    @Override
    public void onOpen(@Nullable Application application) {
        // The dialog needs an Activity context, so the current activity is used and the
        // Application argument is ignored.
        Activity activity = DevOps.getCurrentActivity();
        new AlertDialog.Builder(activity)
                .setTitle("清除XLOG日志")
                .setMessage("清除日志会清除载入Sqlite数据库中的LOG数据，可以提高日志检索速度。但不会删除XLOG原始文件，是否继续？")
                .setPositiveButton("确定", (di, i) ->
                        LogDataManager.clearLogs()
                ).show();
    }

    @Override
    public String getDescription() {
        return "清除所有已入库的日志，有利于提高日志查询效率";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public String name() {
        return "清除日志";
    }
}
