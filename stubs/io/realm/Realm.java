// Stand-in for Realm's io.realm.Realm (Realm's native library cannot run on the JVM). It does the real
// work plainly: objects are stored as JSON in SharedPreferences, one entry per class and primary key
// (the field marked @PrimaryKey), and read back through where(...).equalTo(...).findFirst().
package io.realm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final String PREFS = "realm_default";
    private static Context appContext;
    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;
    private boolean closed;

    private Realm(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Realm getDefaultInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm(appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        prefs.edit().putString(key(object.getClass(), primaryKeyValue(object)), GSON.toJson(object)).apply();
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    <E> List<E> all(Class<E> clazz) {
        List<E> list = new ArrayList<>();
        String prefix = clazz.getName() + ":";
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                list.add(GSON.fromJson((String) entry.getValue(), clazz));
            }
        }
        return list;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    private static String key(Class<?> clazz, Object primaryKey) {
        return clazz.getName() + ":" + primaryKey;
    }

    private static Object primaryKeyValue(Object object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                try {
                    field.setAccessible(true);
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }
}
