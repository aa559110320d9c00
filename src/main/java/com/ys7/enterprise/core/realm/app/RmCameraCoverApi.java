package com.ys7.enterprise.core.realm.app;

import android.app.Activity;

import com.ys7.enterprise.core.realm.RealmManager;

public class RmCameraCoverApi {

    private static RmCameraCover query(Activity activity, long id) {
        return RealmManager.with(activity).get().where(RmCameraCover.class).equalTo("id", id).findFirst();
    }

    /**
     * The stored cover URL of the camera, or null.
     */
    public static String queryCoverById(Activity activity, long id) {
        RmCameraCover cover = query(activity, id);
        return cover == null ? null : cover.getCoverUrl();
    }

    /**
     * When the stored cover was taken, or null.
     */
    public static Long queryCoverMilliTimeById(Activity activity, long id) {
        RmCameraCover cover = query(activity, id);
        return cover == null ? null : cover.getMilliTime();
    }
}
