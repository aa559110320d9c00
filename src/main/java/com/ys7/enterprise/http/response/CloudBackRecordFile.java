/*
 * Serializable plain record of one cloud recording file: device, channel, owner and storage space
 * identifiers, times kept as strings, and integer flags, lengths and sizes, with no behavior of
 * its own.
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CloudBackRecordFile implements Serializable{
    public String channelNo;
    public int cloudType;
    public String coverPic;
    public String createTime;
    public int crypt;
    public String deviceSerial;
    public String downloadPath;
    public String expireTime;
    public String fileId;
    public String fileIndex;
    /**
     * An int, so the largest size it can hold is 2147483647.
     */
    public int fileSize;
    public int fileType;
    public int id;
    public int istorageVersion;
    public String keyChecksum;
    public int locked;
    public String ownerId;
    public int sliceLength;
    public int spaceId;
    public String startTime;
    public String stopTime;
    public int totalDays;
    public int type;
    public int videoLong;
    public int videoType;


}
