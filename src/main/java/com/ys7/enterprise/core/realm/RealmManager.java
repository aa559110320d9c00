package com.ys7.enterprise.core.realm;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * One Realm per activity: with(activity).get() opens it on first use, close(activity) closes it when the
 * activity ends.
 */
public class RealmManager {
    private static final Map<Activity, RealmManager> MANAGERS = new HashMap<>();

    private Realm realm;

    private RealmManager() {
    }

    public static void init(Application application) {
        Realm.init(application);
    }

    public static synchronized RealmManager with(Activity activity) {
        RealmManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new RealmManager();
            MANAGERS.put(activity, manager);
        }
        return manager;
    }

    public Realm get() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public static synchronized void close(Activity activity) {
        RealmManager manager = MANAGERS.remove(activity);
        if (manager != null && manager.realm != null) {
            manager.realm.close();
        }
    }
}
