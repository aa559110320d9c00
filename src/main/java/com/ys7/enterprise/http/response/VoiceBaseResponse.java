package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class VoiceBaseResponse implements Serializable {
    public Meta meta;
    public VoiceInfo voiceInfo;

    public static class Meta implements Serializable {
        public int code;
        public String message;
    }
}
