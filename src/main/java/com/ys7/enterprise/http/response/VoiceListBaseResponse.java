package com.ys7.enterprise.http.response;

import java.io.Serializable;
import java.util.List;

public class VoiceListBaseResponse implements Serializable {
    public Meta meta;
    public List<VoiceInfo> voiceInfos;

    public static class Meta implements Serializable {
        public int code;
        public String message;
    }
}
