/*
 * Keeps recording lists per key in one shared map through weak references, and turns a flat list
 * of file rows into a timeline headed by a date. Each key has two slots: the plain key holds the
 * list that is shown, and the key with "org" appended holds the original list, so the two never
 * overwrite each other. Once nothing else holds a list, it can be collected, and after that the
 * getters return null.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：云录像数据缓存及时间线构造
 */
public class CloudVideoDataHolder {
    private Map<String, WeakReference<List<CloudVideoBean>>> cache = new HashMap<>();

    private static CloudVideoDataHolder instance;

    public static CloudVideoDataHolder getInstance() {
        if (instance == null) {
            instance = new CloudVideoDataHolder();
        }
        return instance;
    }

    public void putOrgList(String key, List<CloudVideoBean> data) {
        this.cache.put(key + "org", new WeakReference<>(data));
    }

    public List<CloudVideoBean> getOrgList(String key) {
        // Null both when the key was never stored and when the list it referred to has been
        // collected.
        if (cache.get(key + "org") != null) {
            return cache.get(key + "org").get();
        }
        return null;
    }

    public void putList(String key, List<CloudVideoBean> data) {
        this.cache.put(key, new WeakReference<>(data));
    }

    public List<CloudVideoBean> getList(String key) {
        if (cache.get(key) != null) {
            return cache.get(key).get();
        }
        return null;
    }

    /**
     * Emits one date row from the first file's start time. It then walks the files in order,
     * adding an hour row the first time each start hour appears, followed by the file itself. For
     * example, files at 9:10, 9:40 and 10:05 give date, 9:00, file, file, 10:00, file. An hour
     * seen earlier is never repeated, even if later files go back to it. Null or empty input gives
     * an empty list.
     */
    public static List<CloudVideoBean> buildTimeline(List<CloudVideoBean> list) {
        List<CloudVideoBean> timelineList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            EZCloudRecordFile recordFile = list.get(0).recordFile;
            Calendar date = recordFile.getStartTime();
            CloudVideoBean dateBean = new CloudVideoBean();
            dateBean.type = CloudVideoBean.TYPE_DATE;
            dateBean.dateLabel = EZDateFormat.format("yyyy-MM-dd", date.getTime());
            timelineList.add(dateBean);
            List<Integer> catchHours = new ArrayList<>();
            for (CloudVideoBean cloudVideoBean : list) {
                int startHour = cloudVideoBean.recordFile.getStartTime().get(Calendar.HOUR_OF_DAY);
                if (!catchHours.contains(startHour)) {
                    catchHours.add(startHour);
                    CloudVideoBean timeBean = new CloudVideoBean();
                    timeBean.type = CloudVideoBean.TYPE_TIMELINE;
                    timeBean.timeLabel = startHour + ":00";
                    timelineList.add(timeBean);
                }
                timelineList.add(cloudVideoBean);
            }
        }
        return timelineList;
    }

}
