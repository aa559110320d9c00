/*
 * Stream event reported under the name app_saas_stream, as a plain bean of getters and setters.
 * Gson writes its fields under short keys such as uid, cn, did, comId and devType. Callers fill it
 * through the setters, and nothing here checks or derives any value.
 */
package com.ys7.enterprise.core.dclog;

import com.google.gson.annotations.SerializedName;

public class StreamEvent extends CommonEvent {
    public StreamEvent() {
        super("app_saas_stream");
    }

    /**
     * The int fields result, cn, cost and devType serialize as 0 when never set.
     */
    @SerializedName("result")
    private int result;
    @SerializedName("net")
    private String network;
    @SerializedName("err")
    private String error;
    @SerializedName("errDesc")
    private String errorDesc;
    @SerializedName("uid")
    private String userId;
    /**
     * Written to JSON under the key cn.
     */
    @SerializedName("cn")
    private int channelNumber;
    @SerializedName("did")
    private String deviceId;
    /**
     * Company name and id are not filled here, unlike the v2 events whose base constructor reads
     * them from CompanyData, so callers must set them.
     */
    @SerializedName("comName")
    private String companyName;
    /**
     * Stored as an int under the key cost, in whatever unit the caller supplies.
     */
    @SerializedName("cost")
    private int cost;
    @SerializedName("devType")
    private int deviceType;
    @SerializedName("comId")
    private String companyId;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCost() {
        return cost;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getNetwork() {
        return network;
    }

    public int getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getError() {
        return error;
    }


    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setError(String error) {
        this.error = error;
    }


    public void setResult(int result) {
        this.result = result;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
