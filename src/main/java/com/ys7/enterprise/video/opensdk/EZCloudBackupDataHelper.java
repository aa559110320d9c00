/*
 * Loads playback data for a device through RxJava, doing the work on the IO scheduler and
 * delivering results on the main thread to a YsCallback. Cloud recordings for one day are fetched
 * by fetchCloudRecordFiles, merged and sorted by mergeRecordFiles, and stored in a local cache
 * keyed by day start, device serial and camera number. toCloudVideoBeans then wraps them as
 * CloudVideoBean objects. A past day whose cached query end equals that day's end is served from
 * the cache with no network call. Device-stored recordings are searched through EZOpenSDK with
 * retries and paging, and device info is fetched through the same scheduler pattern.
 */
package com.ys7.enterprise.video.opensdk;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.ys7.enterprise.core.realm.video.RmCloudFile;
import com.ys7.enterprise.core.realm.video.RmCloudFileApi;
import com.ys7.enterprise.http.api.OpenSdkService;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.OpenSdkFactory;
import com.ys7.enterprise.http.response.CloudBackRecordFile;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EZCloudBackupDataHelper {


    /**
     * 两组录像数据进行合并和排序
     * @param result
     * @param models
     */
    private static void mergeRecordFiles(List<EZCloudRecordFile> result, List<EZCloudRecordFile> models) {
        // Nothing is merged when models is null or empty, but a non-null result is still sorted.
        if (result != null && models != null && models.size() > 0) {

            if (result.size() > 0) {// 合并数据
                // Scans result for the first record whose file id compares below the first new
                // record's id. The new records are then inserted at the front of result.
                EZCloudRecordFile firstNewItem = models.get(0);
                int startCombineIndex = -1;
                for (int i = 0; i < result.size(); i++) {
                    EZCloudRecordFile item = result.get(i);
                    if (item.getFileId().compareTo(firstNewItem.getFileId())<0){
                        startCombineIndex = i;
                        break;
                    }
                }
                if (startCombineIndex>0) {
                    result = result.subList(startCombineIndex, result.size());
                }
            }
            result.addAll(0, models);
        }
        if (result != null) {
            // Sorts the records in ascending order of start time.
            Collections.sort(result, new Comparator<EZCloudRecordFile>() {
                @Override
                public int compare(EZCloudRecordFile o1, EZCloudRecordFile o2) {
                    return (int) (o1.getStartTime().getTimeInMillis() - o2.getStartTime().getTimeInMillis());
                }
            });
        }
    }

    /**
     * 获取云录像数据
     * @param activity
     * @param deviceSerial
     * @param cameraNo
     * @param calendar
     */
    public static void searchCloudVideos(final Activity activity, final String deviceSerial,
                                         final int cameraNo, final Calendar calendar, final int pageIndex, final String smsToken,
                                         final String tag, final YsCallback<List<CloudVideoBean>> videoObserver) {
        // Both bounds are derived from the calendar's day, so only its date matters.
        final Calendar startOfDay = DateTimeUtil.dayStart(calendar.getTime());
        final Calendar endOfDay = DateTimeUtil.dayEnd(calendar.getTime());

        // If the day start is not before the day end, nothing is loaded and the callback is never
        // called.
        if (!DateTimeUtil.isBefore(startOfDay, endOfDay)) {
            return;
        }
        // Today's data is always fetched from the network, from midnight up to the current moment,
        // because the day is still recording.
        if (DateTimeUtil.isToday(startOfDay)) {// 启始时间就是当天日期
            final List<EZCloudRecordFile> records = new ArrayList<>();

            RmCloudFile findData = RmCloudFileApi.queryData(DateTimeUtil.dayStart(startOfDay).getTimeInMillis(),
                    deviceSerial, cameraNo, activity);
            final Calendar queryStart = DateTimeUtil.dayStart(calendar.getTime()); //临时变量 查询起始时间
            if (findData != null) {
                if (!TextUtils.isEmpty(findData.getDataJson())) {
                }
            }
            // The query end is the current moment and is saved as the cache's query end. A later
            // lookup for this date made on another day will therefore not match endOfDay and will
            // fetch again.
            final Calendar end = Calendar.getInstance();

            Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<CloudVideoBean>> e) throws BaseException {
                    // fetchCloudRecordFiles throws a RuntimeException on any failure, and Rx
                    // passes it to videoObserver's onError.
                    List<EZCloudRecordFile> files = fetchCloudRecordFiles(deviceSerial, cameraNo, DateTimeUtil
                            .formatCalendar(queryStart), DateTimeUtil.formatCalendar(end), String.valueOf(pageIndex), smsToken);

                    // 合并原数据和新数据
                    mergeRecordFiles(records, files);

                    // The cache entry is keyed by day start, device serial and camera number, the
                    // same values queryData uses for lookup.
                    RmCloudFileApi.saveData(DateTimeUtil.dayStart(startOfDay).getTimeInMillis(), end.getTimeInMillis(),
                            JSONUtil.toJson(records), deviceSerial, cameraNo, activity);

                    // Only onNext is emitted; this stream never calls onComplete.
                    e.onNext(toCloudVideoBeans(records, deviceSerial, tag));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoObserver);

        } else {
            // 非当天日期，则走本地缓存数据

            final List<EZCloudRecordFile> records = new ArrayList<>();
            RmCloudFile findData = RmCloudFileApi.queryData(DateTimeUtil.dayStart(startOfDay).getTimeInMillis(),
                    deviceSerial, cameraNo, activity);
            // A missing row, empty JSON, or a two-character payload such as the empty array "[]"
            // all count as having no cache.
            if (findData == null || TextUtils.isEmpty(findData.getDataJson()) || findData.getDataJson().length() == 2) {
                // 如果不存在缓存数据，则走网络请求逻辑进行数据获取
                Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CloudVideoBean>> e) throws BaseException {
                        // For a past day with no cache, the request spans the whole day, from
                        // midnight to the day's end.
                        List<EZCloudRecordFile> files = fetchCloudRecordFiles(deviceSerial, cameraNo, DateTimeUtil.formatCalendar
                                (startOfDay), DateTimeUtil.formatCalendar(endOfDay), String.valueOf(pageIndex), smsToken);

                        // 合并原数据和新数据
                        mergeRecordFiles(records, files);

                        // 保存到数据库
                        RmCloudFileApi.saveData(DateTimeUtil.dayStart(startOfDay).getTimeInMillis(),
                                endOfDay.getTimeInMillis(), JSONUtil.toJson(records), deviceSerial, cameraNo, activity);

                        e.onNext(toCloudVideoBeans(records, deviceSerial, tag));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoObserver);
            } else {
                // 转换数据库数据为业务数据
                final List<EZCloudRecordFile> dataList = JSONUtil.fromJson(findData.getDataJson(),
                        new TypeToken<List<EZCloudRecordFile>>() {
                        });

                // The cache counts as complete only when its saved query end equals this day's
                // end, which the past-day branches store. Such data is delivered synchronously on
                // the calling thread, without Rx.
                if (findData.getQueryEnd() == endOfDay.getTimeInMillis()) { // 该日期数据已经加载完成
                    videoObserver.onNext(toCloudVideoBeans(dataList, deviceSerial, tag));
                } else {
                    // 重新查询该日期数据并与缓存合并
                    records.addAll(dataList);

                    final long queryBegin = findData.getQueryBegin();

                    Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<CloudVideoBean>> e) throws BaseException {
                            Calendar queryStart = Calendar.getInstance();
                            queryStart.setTimeInMillis(queryBegin);

                            // The whole day is fetched again and replaces the cached records
                            // that were added to records above.
                            List<EZCloudRecordFile> files = fetchCloudRecordFiles(deviceSerial, cameraNo,
                                    DateTimeUtil.formatCalendar(startOfDay),
                                    DateTimeUtil.formatCalendar(endOfDay), String.valueOf(pageIndex),
                                    smsToken);

                            // 合并原数据和新数据
                            records.clear();
                            mergeRecordFiles(records, files);

                            // 保存到数据库
                            RmCloudFileApi.saveData(DateTimeUtil.dayStart(startOfDay).getTimeInMillis(),
                                    endOfDay.getTimeInMillis(),
                                    JSONUtil.toJson(records), deviceSerial, cameraNo, activity);

                            // This emits on the IO thread, and observeOn moves delivery to the
                            // main thread.
                            e.onNext(toCloudVideoBeans(records, deviceSerial, tag));

                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoObserver);
                }
            }
        }
    }

    /**
     * 转换业务数据
     * @param records
     * @param deviceSerial
     * @return
     */
    private static List<CloudVideoBean> toCloudVideoBeans(List<EZCloudRecordFile> records, String deviceSerial, String tag) {
        // Returns an empty list, never null, for null or empty input. Each record becomes a bean
        // of type 2 carrying the same tag, which CustomGlideFetcher later appends to the cover URL
        // as the decode key.
        List<CloudVideoBean> dataList = new ArrayList<>();
        if (records != null && records.size() > 0) {
            for (EZCloudRecordFile record : records) {
                CloudVideoBean videoBean = new CloudVideoBean();
                videoBean.type = 2;
                videoBean.recordFile = record;
                videoBean.tag = tag;
                dataList.add(videoBean);
            }
        }
        return dataList;
    }

    /**
     * Collects device-stored recordings between startTime and stopTime in three stages: a first
     * search retried on one error code, paging past large result pages, and removal of zero-length
     * segments. Results and errors reach videoObserver on the main thread.
     */
    public static void searchDeviceRecordFiles(final String deviceSerial, final int cameraNo, final Calendar startTime,
                                         final Calendar stopTime, final YsCallback<List<EZDeviceRecordFile>> videoObserver) {
        Observable.create(new ObservableOnSubscribe<List<EZDeviceRecordFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EZDeviceRecordFile>> e) throws Exception {
            List<EZDeviceRecordFile> deviceRecordList = null;
            ArrayList<EZDeviceRecordFile>  result =new ArrayList<>();
            try {
                Calendar curStartTime = startTime;
                Calendar curStopTime = stopTime;
                int i;
                // Makes up to three attempts. Error code 120008 waits 500 ms and retries, and any
                // other code is rethrown at once. A failure on the third attempt (i == 2) is also
                // rethrown and ends in onError.
                for (i=0; i<3; i++) {
                    try{
                        YLog.logInfo("回放", "searchRecordFileFromDevice", "i:" + i + "start:" + DateTimeUtil.formatTime(curStartTime.getTime().getTime())
                                + " end:" + DateTimeUtil.formatTime(curStopTime.getTime().getTime()));
                        // searchRecordFileFromDevice is a blocking call; this whole block runs on
                        // the IO scheduler.
                        deviceRecordList = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, cameraNo, curStartTime,
                                curStopTime);
                        i++;
                        break;
                    } catch (BaseException baseException) {
                        if (i ==2){
                            throw  baseException;
                        } else if (baseException.getErrorCode() == 120008) {
                            YLog.e("回放", "searchRecordFileFromDevice", "失败:" + baseException.getErrorCode() + " 再执行一次EZOpenSDK.getInstance().searchRecordFileFromDevic");
                            Thread.sleep(500);
                            continue;
                        } else {
                            throw  baseException;
                        }
                    }
                }

                // Each pass adds the current page to result. It requests the next page only when
                // the page holds more than 100 entries and its last segment stops before stopTime,
                // and the next query starts at that stop time. Example: 150 entries ending at
                // 14:00 with stopTime 23:59 lead to a query from 14:00 to 23:59. 80 entries, or a
                // last stop at or after stopTime, end the loop.
                while (deviceRecordList != null && deviceRecordList.size() > 0) {
                    try {
                        result.addAll(deviceRecordList);
                        // 本次结果超过100条且未到结束时间时，从最后一段的结束时间继续查询
                        EZDeviceRecordFile lastRecordFile = deviceRecordList.get(deviceRecordList.size() -1);
                        Calendar lastStopTime = lastRecordFile.getStopTime();
                        if (lastStopTime.getTimeInMillis() < stopTime.getTimeInMillis() && deviceRecordList.size() > 100) {
                            curStartTime = lastStopTime;
                            curStopTime = stopTime;
                            YLog.logInfo("回放", "searchRecordFileFromDevice", "i:" + i + "start:" + DateTimeUtil.formatTime(curStartTime.getTime().getTime())
                                    + " end:" + DateTimeUtil.formatTime(curStopTime.getTime().getTime()));
                            i++;
                            deviceRecordList = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, cameraNo, curStartTime,
                                    curStopTime);
                            continue;
                        }
                    } catch (Exception exception) {
                        // A failure while paging is only printed. The loop then ends, and the
                        // pages already collected are still emitted.
                        exception.printStackTrace();
                    }
                    deviceRecordList = null;
                }
                // 去除无效数据(起始和结束时间一样)
                if (result.size() > 0) {
                    // Removal goes through the iterator so the list can shrink during the scan
                    // without a ConcurrentModificationException.
                    Iterator<EZDeviceRecordFile> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        EZDeviceRecordFile ezDeviceRecordFile = iterator.next();
                        if (ezDeviceRecordFile.getStartTime().getTimeInMillis() == ezDeviceRecordFile.getStopTime().getTimeInMillis()) {
                            iterator.remove();
                        }
                    }
                }
                e.onNext(result);
                // Unlike the cloud search, this stream completes after its single emission.
                e.onComplete();
            }catch (final Throwable throwable){
                throw  throwable;
            }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<List<EZDeviceRecordFile>>(){
                    @Override
                    public void onNext(final List<EZDeviceRecordFile> t) {
                        videoObserver.onNext(t);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // super.onError runs the base callback's own error handling first; the
                        // stack trace is then logged and the error forwarded to videoObserver.
                        super.onError(e);
                        YLog.e("回放", "searchRecordFileFromDevice", "失败 onError:" + Log.getStackTraceString(e));

                        videoObserver.onError(e);
                    }
                });
    }

    /**
     * Fetches device info with the blocking EZOpenSDK call on the IO scheduler and relays the
     * result or error to listener on the main thread. Any exception from getDeviceInfo becomes
     * onError.
     */
    public static void fetchDeviceInfo(final String deviceSerial, final YsCallback<EZDeviceInfo> listener) {
        Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EZDeviceInfo> e) throws Exception {
                EZDeviceInfo info = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
                e.onNext(info);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<EZDeviceInfo>(){
                    @Override
                    public void onNext(EZDeviceInfo info) {
                        listener.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onError(e);
                    }
                });
    }

    /**
     * 获取云录像列表
     * @param deviceSerial 设备序列号
     * @param cameraNo 通道号
     * @param startTime 开始时间
     * @param stopTime 结束时间
     * @param recordType 录像类型
     * @param smsToken 密链
     */
    private static List<EZCloudRecordFile> fetchCloudRecordFiles(String deviceSerial, int cameraNo,
                                                          String startTime, String stopTime, String recordType, String smsToken){

        // Never returns null. Any failure, whether the request, a number parse or a time parse, is
        // printed and rethrown as a RuntimeException.
        List<EZCloudRecordFile> mCloudVideos = new ArrayList<>();

        try {
            List<CloudBackRecordFile> deviceRecordList = null;

            // Builds the service from OpenSdkFactory instance 1 and executes the call
            // synchronously on the current thread, which callers run on the IO scheduler.
            OpenSdkService openSdkService = OpenSdkFactory.getInstance(1).create(OpenSdkService.class);
            Call<YsNewBaseResponse<List<CloudBackRecordFile>>> call = openSdkService.getCloudBackRecordFileList
                    (deviceSerial, cameraNo, startTime, stopTime, recordType, smsToken);
            Response<YsNewBaseResponse<List<CloudBackRecordFile>>> response = call.execute();

            YsNewBaseResponse<List<CloudBackRecordFile>> body = response.body();
            // A null body, null data or an empty list leaves the result empty. Retrofit gives a
            // null body for a non-2xx response, so such a response also yields an empty list.
            if (body != null && body.data != null&& body.data.size() > 0) {
                deviceRecordList = body.data;
                EZCloudRecordFile file;
                for (CloudBackRecordFile record : deviceRecordList) {
                    file = new EZCloudRecordFile();
                    // Each server record is copied field by field. channelNo is parsed as an int,
                    // and start and stop times use the yyyyMMddHHmmss pattern, so a value ending
                    // in 083000 means 08:30:00.
                    file.setCameraNo(Integer.parseInt(record.channelNo));
                    file.setDeviceSerial(record.deviceSerial);
                    file.setFileId(record.fileId);
                    file.setStartTime(DateTimeUtil.toCalendar(DateTimeUtil.parseDate(record.startTime, "yyyyMMddHHmmss").getTime()));
                    file.setStopTime(DateTimeUtil.toCalendar(DateTimeUtil.parseDate(record.stopTime, "yyyyMMddHHmmss").getTime()));
                    // The server's keyChecksum is stored as the file's encryption value.
                    file.setEncryption(record.keyChecksum);
                    file.setCoverPic(record.coverPic);
                    file.setVideoType(record.videoType);
                    file.setDownloadPath(record.downloadPath);
                    file.setSpaceId(record.spaceId);
                    mCloudVideos.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return mCloudVideos;
    }


}
