/*
 * Score event sent under the name app_saas_score, carrying a result code, a user id and a network.
 * The SerializedName annotations give Gson the short keys result, uid and net.
 */
package com.ys7.enterprise.core.dclog;

import com.google.gson.annotations.SerializedName;

public class ScoreEvent extends CommonEvent {
    public ScoreEvent() {
        super("app_saas_score");
    }

    /**
     * Stays 0 until setResult is called.
     */
    @SerializedName("result")
    private int result;

    @SerializedName("uid")
    private String userId;

    @SerializedName("net")
    private String network;

    public String getNetwork() {
        return network;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
