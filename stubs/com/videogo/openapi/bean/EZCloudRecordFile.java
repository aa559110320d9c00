// Stand-in for the vendor SDK's cloud recording segment (com.videogo.openapi.bean.EZCloudRecordFile).
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZCloudRecordFile implements android.os.Parcelable {
    private String fileId;
    private Calendar startTime;
    private Calendar stopTime;
    private String coverPic;
    private String downloadPath;
    private String encryption;
    private String deviceSerial;
    private int cameraNo;
    private int videoType;
    private int iStorageVersion;
    private long spaceId;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getStopTime() { return stopTime; }
    public void setStopTime(Calendar stopTime) { this.stopTime = stopTime; }
    public String getCoverPic() { return coverPic; }
    public void setCoverPic(String coverPic) { this.coverPic = coverPic; }
    public String getDownloadPath() { return downloadPath; }
    public void setDownloadPath(String downloadPath) { this.downloadPath = downloadPath; }
    public String getEncryption() { return encryption; }
    public void setEncryption(String encryption) { this.encryption = encryption; }
    public String getDeviceSerial() { return deviceSerial; }
    public void setDeviceSerial(String deviceSerial) { this.deviceSerial = deviceSerial; }
    public int getCameraNo() { return cameraNo; }
    public void setCameraNo(int cameraNo) { this.cameraNo = cameraNo; }
    public int getVideoType() { return videoType; }
    public void setVideoType(int videoType) { this.videoType = videoType; }
    public int getiStorageVersion() { return iStorageVersion; }
    public void setiStorageVersion(int iStorageVersion) { this.iStorageVersion = iStorageVersion; }
    public long getSpaceId() { return spaceId; }
    public void setSpaceId(long spaceId) { this.spaceId = spaceId; }

    public EZCloudRecordFile() {
    }

    protected EZCloudRecordFile(android.os.Parcel in) {
        fileId = in.readString();
        startTime = readCalendar(in);
        stopTime = readCalendar(in);
        coverPic = in.readString();
        downloadPath = in.readString();
        encryption = in.readString();
        deviceSerial = in.readString();
        cameraNo = in.readInt();
        videoType = in.readInt();
        iStorageVersion = in.readInt();
        spaceId = in.readLong();
    }

    private static Calendar readCalendar(android.os.Parcel in) {
        long millis = in.readLong();
        if (millis < 0) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeLong(startTime == null ? -1 : startTime.getTimeInMillis());
        dest.writeLong(stopTime == null ? -1 : stopTime.getTimeInMillis());
        dest.writeString(coverPic);
        dest.writeString(downloadPath);
        dest.writeString(encryption);
        dest.writeString(deviceSerial);
        dest.writeInt(cameraNo);
        dest.writeInt(videoType);
        dest.writeInt(iStorageVersion);
        dest.writeLong(spaceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EZCloudRecordFile> CREATOR = new Creator<EZCloudRecordFile>() {
        @Override
        public EZCloudRecordFile createFromParcel(android.os.Parcel in) {
            return new EZCloudRecordFile(in);
        }

        @Override
        public EZCloudRecordFile[] newArray(int size) {
            return new EZCloudRecordFile[size];
        }
    };
}
