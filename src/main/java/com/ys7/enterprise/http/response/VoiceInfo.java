package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class VoiceInfo implements Serializable {
    public boolean isSelect;
    public String voiceName;
    public int voiceId;
    public String voiceFilePath;
    public String voiceUrl;
}
