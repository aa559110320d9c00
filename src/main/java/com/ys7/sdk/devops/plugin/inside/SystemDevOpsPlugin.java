/*
 * Opens the system developer-options screen when developer mode is on, and otherwise sends the
 * user to enable it first. onOpen reads the development-settings flag. If it is set, onOpen tries
 * three launch intents in turn, each only after the previous one throws. If it is not set, onOpen
 * shows a toast and, one second later on the main looper, opens the device-info settings page. The
 * label and description are fixed strings, while install, group and active state are delegated to
 * PluginHelper defaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginHelper;

public class SystemDevOpsPlugin implements Plugin
{
    @Override
    public void onOpen(final Application application)
    {
        // Any nonzero value counts as enabled; when the setting is absent the default 0 applies,
        // so the else branch runs.
        boolean devopsEnable = Settings.Secure.getInt(application.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
       if (devopsEnable) {
           // Try the standard action first, then the explicit component, then the vendor action
           try {
               Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
               // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an
               // Application context, not from an Activity.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               application.startActivity(intent);
           } catch (Exception e) {
               try {
                   // Second attempt: an explicit component name for the settings app, used when
                   // the standard action cannot be resolved.
                   ComponentName localComponentName = ComponentName.unflattenFromString("com.android.settings/.DevelopmentSettings");
                   Intent localIntent = new Intent();
                   localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   localIntent.setComponent(localComponentName);
                   localIntent.setAction("android.intent.action.View");
                   application.startActivity(localIntent);
               } catch (Exception e1) {
                   try {
                       Intent localIntent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                       localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       application.startActivity(localIntent);
                   } catch (Exception e2) {
                       // If all three attempts throw, only the stack trace is printed and the user
                       // sees nothing.
                       e2.printStackTrace();
                   }
               }
           }
        } else {
            Toast.makeText(application, "请先开启开发者模式，将为您跳转开启页面", Toast.LENGTH_SHORT).show();
            // The launch is posted to the main looper 1000 ms after the toast is shown, so the
            // toast appears before the settings page opens.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(android.provider.Settings.ACTION_DEVICE_INFO_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
            }, 1000);
        }
    }

    @Override
    public int getIconRes()
    {
        return R.drawable.mdp_dev;
    }

    @Override
    public String getDescription()
    {
        return "跳转到开发者选项页面";
    }

    @Override
    public void onInstall(Application application)
    {
        PluginHelper.defaultOnInstall(this, application);
    }

    @Override
    public String group()
    {
        return PluginHelper.defaultGroup(this);
    }

    @Override
    public boolean isActive()
    {
        return PluginHelper.defaultIsActive(this);
    }

    @Override
    public String name()
    {
        return "开发者选项";
    }

}
