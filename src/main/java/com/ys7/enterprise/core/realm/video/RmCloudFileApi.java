package com.ys7.enterprise.core.realm.video;

import android.app.Activity;

import com.ys7.enterprise.core.realm.RealmManager;

import io.realm.Realm;

public class RmCloudFileApi {

    private static String id(long queryBegin, String deviceSerial, int channelNo) {
        return deviceSerial + "_" + channelNo + "_" + queryBegin;
    }

    /**
     * The stored day of the camera that starts at queryBegin, or null.
     */
    public static RmCloudFile queryData(long queryBegin, String deviceSerial, int channelNo, Activity activity) {
        return RealmManager.with(activity).get().where(RmCloudFile.class)
                .equalTo("id", id(queryBegin, deviceSerial, channelNo)).findFirst();
    }

    public static void saveData(final long queryBegin, final long queryEnd, final String dataJson,
                                final String deviceSerial, final int channelNo, Activity activity) {
        RealmManager.with(activity).get().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RmCloudFile file = new RmCloudFile();
                file.setId(id(queryBegin, deviceSerial, channelNo));
                file.setDeviceSerial(deviceSerial);
                file.setChannelNo(channelNo);
                file.setQueryBegin(queryBegin);
                file.setQueryEnd(queryEnd);
                file.setDataJson(dataJson);
                realm.copyToRealmOrUpdate(file);
            }
        });
    }
}
