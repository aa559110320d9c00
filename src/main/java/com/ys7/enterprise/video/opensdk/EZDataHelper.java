/*
 * Loads playback recording lists for one device channel and hands them to YsCallback observers on
 * the Android main thread. Cloud recordings for a day go through queryCloudVideos. It reads a
 * per-day database row through RmCloudFileApi and fetches any missing range over HTTP with
 * fetchCloudRecordFiles on an IO thread. It then folds the new files into the list with
 * mergeRecordFiles, writes the merged list back as JSON, and wraps each file with
 * toCloudVideoBeans. Recordings stored on the device are searched page by page through EZOpenSDK
 * with retries, and device info is fetched the same way.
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
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.EZVideoRecord;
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

/**
 * Holds only static helpers, and most results arrive later through the callback. The exception is
 * a fully cached past day, whose result is delivered at once on the calling thread.
 */
public class EZDataHelper {
    /**
     * 合并录像文件列表
     */
    private static void mergeRecordFiles(List<EZCloudRecordFile> recordFileList, List<EZCloudRecordFile> queryResult){
        // Nothing is merged when either list is null or the query is empty, but a non-null target
        // is still sorted below.
        if (recordFileList != null && queryResult != null
                && queryResult.size() > 0) {
            if (recordFileList.size() > 0) {
                // The first new file is the cut point: stored entries ahead of the first stored
                // file whose ID sorts below it are treated as overlapping the new results and are
                // dropped.
                EZCloudRecordFile temp = queryResult.get(0);
                int index = -1;
                for (int i = 0; i < recordFileList.size(); i++) {
                    // File IDs are compared as strings; with stored IDs c, b, a and a first new ID
                    // b, neither c nor b is below b, but a is, so index becomes 2.
                    if (recordFileList.get(i).getFileId().compareTo(
                            temp.getFileId()) < 0) {
                        index = i;
                        break;
                    }
                }
                // An index of 0 (the first entry is already older) or -1 (nothing is older)
                // removes nothing; in the example c and b are removed, leaving a.
                if (index > 0) {
                    recordFileList.subList(0, index).clear();
                }
            }
            // New files go in front, so for the example the list becomes the query result followed
            // by a, before sorting.
            recordFileList.addAll(0, queryResult);
        }
        if(recordFileList != null) {
            // The final order is ascending start time, whatever order the merge left.
            Collections.sort(recordFileList, new Comparator<EZCloudRecordFile>() {
                @Override
                public int compare(EZCloudRecordFile lhs, EZCloudRecordFile rhs) {
                    return (int) (lhs.getStartTime().getTimeInMillis() - rhs.getStartTime().getTimeInMillis());
                }
            });
        }
    }


    /**
     * Only the day of date matters. A past day is served from the cache where possible, while
     * today is always fetched again from the day start up to the moment of the call.
     */
    public static void queryCloudVideos(final Activity activity, final String deviceSerial, final int channelNo, Calendar date, final String tag, final YsCallback<List<CloudVideoBean>> callback){
        final Calendar dayStart = DateTimeUtil.getDayStart(date.getTime());
        final Calendar dayEnd = DateTimeUtil.getDayEnd(date.getTime());

        // When start and end do not fall on the same day, nothing is requested and the callback is
        // never called.
        boolean isSameDay = DateTimeUtil.isSameDay(dayStart, dayEnd);
        if (isSameDay) {
            boolean isToday = DateTimeUtil.isToday(dayStart);

            // Past day: the cache row is keyed by the cleared day-start millis plus serial and
            // channel.
            if(!isToday){
                final List<EZCloudRecordFile> records = new ArrayList<>();

                //读取数据库的数据
                RmCloudFile rmCloudFile = RmCloudFileApi.queryData(DateTimeUtil.clearTime(dayStart).getTimeInMillis(),
                        deviceSerial,
                        channelNo,
                        activity);
                // A missing row, empty JSON or a JSON string only two characters long counts as no
                // cache, so the whole day is fetched.
                if (rmCloudFile == null || TextUtils.isEmpty(rmCloudFile.getDataJson())  || rmCloudFile.getDataJson().length() == 2) {
                    Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<CloudVideoBean>> emitter) throws BaseException {
                            //获取网络
                            List<EZCloudRecordFile> ezCloudRecordFiles = fetchCloudRecordFiles(deviceSerial, channelNo, dayStart.getTimeInMillis(), dayEnd.getTimeInMillis(), 1);
                            // records starts empty here, so the merge only sorts the fetched
                            // files.
                            mergeRecordFiles(records, ezCloudRecordFiles);

                            if (ezCloudRecordFiles != null) {
                                //将网络数据保存到数据库
                                RmCloudFileApi.saveData(DateTimeUtil.clearTime(dayStart).getTimeInMillis(),
                                        dayEnd.getTimeInMillis(),
                                        JSONUtil.toJson(records),
                                        deviceSerial,
                                        channelNo,
                                        activity);
                            }

                            // On a fetch failure this emits an empty list, which is not saved to
                            // the cache.
                            emitter.onNext(toCloudVideoBeans(records, deviceSerial, tag));
                        }
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(callback);
                } else {

                    //把数据库里的数据转换成EZCloudRecordFile
                    final List<EZCloudRecordFile> localData = JSONUtil.fromJson(rmCloudFile.getDataJson(), new TypeToken<List<EZCloudRecordFile>>() {
                    });
                    // A stored end equal to the day end marks the cached day as complete. It is
                    // answered without Rx, on the caller's thread.
                    if (rmCloudFile.getQueryEnd() == dayEnd.getTimeInMillis()) {
                        //无须再查询
                        callback.onNext(toCloudVideoBeans(localData, deviceSerial, tag));
                    } else {
                        // Cached files seed the merge so that fetched files replace the
                        // overlapping part of them.
                        records.addAll(localData);
                        // The next fetch starts at the begin time stored with the row and ends at
                        // the day end.
                        final long queryBegin = rmCloudFile.getQueryBegin();
                        Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<CloudVideoBean>> emitter) throws BaseException {

                                //获取网络
                                Calendar queryBeginCalendar = Calendar.getInstance();
                                queryBeginCalendar.setTimeInMillis(queryBegin);

                                // A null result (fetch failure) leaves the cached files untouched
                                // and skips saving.
                                List<EZCloudRecordFile> ezCloudRecordFiles = fetchCloudRecordFiles(deviceSerial, channelNo, queryBeginCalendar.getTimeInMillis(), dayEnd.getTimeInMillis(), 1);
                                mergeRecordFiles(records, ezCloudRecordFiles);

                                if (ezCloudRecordFiles != null) {
                                    //将网络数据保存到数据库
                                    RmCloudFileApi.saveData(DateTimeUtil.clearTime(dayStart).getTimeInMillis(),
                                            dayEnd.getTimeInMillis(),
                                            JSONUtil.toJson(records),
                                            deviceSerial,
                                            channelNo,
                                            activity);
                                }

                                // Emits the merged list, or the cached files alone when the fetch
                                // failed.
                                emitter.onNext(toCloudVideoBeans(records, deviceSerial, tag));
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(callback);
                    }
                }
            } else {
                // Today: cached data is not loaded into records, so the result is only what this
                // fetch returns.
                final List<EZCloudRecordFile> records = new ArrayList<>();

                //读取数据库的数据
                RmCloudFile rmCloudFile = RmCloudFileApi.queryData(DateTimeUtil.clearTime(dayStart).getTimeInMillis(),
                        deviceSerial,
                        channelNo,
                        activity);
                // Same instant as dayStart, computed again from date.
                final Calendar begin = DateTimeUtil.getDayStart(date.getTime());
                // Captured once, so the fetch end and the saved end are the same moment.
                final Calendar now = Calendar.getInstance();
                if (rmCloudFile != null) {
                    TextUtils.isEmpty(rmCloudFile.getDataJson());
                }
                Observable.create(new ObservableOnSubscribe<List<CloudVideoBean>>() {
                    @Override
                    public void subscribe( ObservableEmitter<List<CloudVideoBean>> emitter) throws BaseException {
                        //获取网络
                        List<EZCloudRecordFile> ezCloudRecordFiles = fetchCloudRecordFiles(deviceSerial, channelNo, begin.getTimeInMillis(), now.getTimeInMillis(), 1);
                        // A null result merges nothing, leaving records empty.
                        mergeRecordFiles(records, ezCloudRecordFiles);

                        //将网络数据保存到数据库
                        RmCloudFileApi.saveData(DateTimeUtil.clearTime(dayStart).getTimeInMillis(),
                                now.getTimeInMillis(),
                                JSONUtil.toJson(records),
                                deviceSerial,
                                channelNo,
                                activity);
                        emitter.onNext(toCloudVideoBeans(records, deviceSerial, tag));
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callback);
            }
        }
    }

    /**
     * Always returns a list, empty for null or empty input. Each file is wrapped with the caller's
     * tag and a type of 2.
     */
    private static List<CloudVideoBean> toCloudVideoBeans(List<EZCloudRecordFile> ezCloudRecordFiles, String deviceSerial, String tag) {
        List<CloudVideoBean> rl = new ArrayList<>();

        if(ezCloudRecordFiles != null && ezCloudRecordFiles.size() > 0){
            for (int index = 0; index < ezCloudRecordFiles.size(); index++) {
                EZCloudRecordFile record = ezCloudRecordFiles.get(index);
                CloudVideoBean cloudVideoBean = new CloudVideoBean();
                cloudVideoBean.type = 2;
                cloudVideoBean.recordFile = record;
                cloudVideoBean.tag  = tag;
                rl.add(cloudVideoBean);
            }
        }
        return rl;
    }

    /**
     * @param deviceSerial 设备序列号
     */
    private static List<EZCloudRecordFile> fetchCloudRecordFiles(String deviceSerial, int channelNo, long start, long end, int queryServer) {
        // Any exception, including a null body, returns null; null data or a day without
        // recordings returns the empty list.
        List<EZCloudRecordFile> list = new ArrayList<>();
        try {
            // execute() runs the request synchronously on the calling thread, which is why every
            // caller invokes this inside an observable subscribed on the IO scheduler.
            BaseResponse<List<EZVideoRecord>> baseResponse = OpenSdkFactory.getInstance(1).create(OpenSdkService.class)
                    .getVideoRecord(deviceSerial, channelNo, start, end, queryServer).execute().body();
            // A null body throws here and is caught below, so it returns null like any other
            // failure.
            List<EZVideoRecord> result = baseResponse.data;


            if (result != null && result.size() > 0) {
                EZCloudRecordFile file;
                for (EZVideoRecord videoFile : result) {
                    file = new EZCloudRecordFile();
                    file.setCameraNo(videoFile.channelNo);
                    file.setDeviceSerial(videoFile.deviceSerial);
                    file.setFileId(videoFile.fileId);
                    // Start and end arrive as epoch millis and become Calendars, which the
                    // start-time sort in mergeRecordFiles reads.
                    file.setStartTime(DateTimeUtil.fromMillis(videoFile.startTime));
                    file.setStopTime(DateTimeUtil.fromMillis(videoFile.endTime));
                    file.setEncryption(videoFile.keyChecksum);
                    file.setCoverPic(videoFile.coverPic);
                    file.setVideoType(videoFile.videoType);
                    file.setiStorageVersion(videoFile.iStorageVersion);
                    file.setDownloadPath(videoFile.downloadPath);
                    list.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Returning null rather than an empty list is how callers tell a failed fetch from an
            // empty day and skip saving.
            return null;
        }
        return list;
    }



    /**
     * 查询设备中的录像
     */
    public static void searchDeviceRecordFiles(final String deviceSerial, final int channelNo, final Calendar startCalendar, final Calendar endCalendar, final YsCallback<List<EZDeviceRecordFile>> callback){
        // The SDK search blocks, so the whole search, including retries and paging, runs on an IO
        // thread.
        Observable.create(new ObservableOnSubscribe<List<EZDeviceRecordFile>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EZDeviceRecordFile>> emitter) throws Exception {
                List<EZDeviceRecordFile> localSearchFiles  = null; //查询结果
                final List<EZDeviceRecordFile> resultFiles  = new ArrayList<>(); //最终结果
                Calendar queryStartCalendar = startCalendar;
                // 如果停留还有更多录像文件，需要根据列表的结束时间继续搜索。 如果上一次搜索的列表小于每页的数量上限，则表示已经搜索完
                int i = 0;
                // 错误码 120008 时最多重试 3 次
                for (; (i < 3); ) {
                    try {

                        YLog.logInfo("回放", "searchRecordFileFromDevice", "i:" + i + "start:" + DateTimeUtil.formatDateTimeMillis(queryStartCalendar.getTime().getTime()) + " end:" + DateTimeUtil.formatDateTimeMillis(endCalendar.getTime().getTime()));
                        localSearchFiles = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, channelNo, queryStartCalendar, endCalendar);
                    } catch (BaseException e) {
                        // Any other error code is rethrown at once. It leaves subscribe and
                        // reaches the wrapper's onError below.
                        if(i == 2 || e.getErrorCode()!=120008){
                            throw e;
                        }
                        YLog.e("回放", "searchRecordFileFromDevice", "失败:" + e.getErrorCode()+" 再执行一次EZOpenSDK.getInstance().searchRecordFileFromDevic");
                        Thread.sleep(500);
                        // continue still passes through finally, so i advances before the loop
                        // condition is checked.
                        continue;
                    }finally {
                        i++;
                    }
                    // Reached only on success; finally has already counted the attempt.
                    break;

                } // end for

                // Each pass adds the current page and decides whether another page is needed.
                while (localSearchFiles != null && localSearchFiles.size() > 0) {

                    try {
                        resultFiles.addAll(localSearchFiles);

                        EZDeviceRecordFile localSearchFile = localSearchFiles.get(localSearchFiles.size() - 1);
                        Calendar localSearchFileEndCalendar = localSearchFile.getStopTime();
                        // Another page is requested only when the page's last file stops before
                        // the end time and the page holds more than 100 files. The next search
                        // starts at that file's stop time.
                        if (localSearchFileEndCalendar.getTimeInMillis() < endCalendar.getTimeInMillis() && localSearchFiles.size() > 100) {
                            YLog.logInfo("回放", "searchRecordFileFromDevice", "i:" + i + "start:" + DateTimeUtil.formatDateTimeMillis(localSearchFileEndCalendar.getTime().getTime()) + " end:" + DateTimeUtil.formatDateTimeMillis(endCalendar.getTime().getTime()));
                            // After the first search, i only labels the log lines.
                            i++;
                            localSearchFiles = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceSerial, channelNo, localSearchFileEndCalendar, endCalendar);
                        }else{
                            localSearchFiles = null;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        localSearchFiles = null;
                    }
                }



                if (resultFiles.size() > 0) {
                    Iterator<EZDeviceRecordFile> iterator = resultFiles.iterator();
                    while(iterator.hasNext()){
                        EZDeviceRecordFile deviceRecordFile = iterator.next();
                        // Files whose start and stop times are equal have zero length and are
                        // dropped.
                        if(deviceRecordFile.getStartTime().getTimeInMillis() == deviceRecordFile.getStopTime().getTimeInMillis()){
                            iterator.remove();
                        }
                    }
                }
                emitter.onNext(resultFiles);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<List<EZDeviceRecordFile>>() {
                    @Override
                    public void onNext(List<EZDeviceRecordFile> ezDeviceRecordFiles) {
                        callback.onNext(ezDeviceRecordFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the error is logged and forwarded to the
                        // caller.
                        super.onError(e);
                        YLog.e("回放", "searchRecordFileFromDevice", "失败 onError:" + Log.getStackTraceString(e));
                        callback.onError(e);
                    }
                });
    }


    /**
     * Looks up device info with a blocking SDK call on an IO thread. The result or error is
     * forwarded to the caller's callback on the main thread.
     */
    public static void fetchDeviceInfo(final String deviceSerial, final YsCallback<EZDeviceInfo> callback){
        Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<EZDeviceInfo> emitter) throws Exception {
                EZDeviceInfo ezDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
                emitter.onNext(ezDeviceInfo);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<EZDeviceInfo>() {
                    @Override
                    public void onNext(EZDeviceInfo ezDeviceInfo) {
                        callback.onNext(ezDeviceInfo);
                    }

                    @Override
                    public void onError(Throwable throwable){
                        super.onError(throwable);
                        callback.onError(throwable);
                    }
                });
    }
}
