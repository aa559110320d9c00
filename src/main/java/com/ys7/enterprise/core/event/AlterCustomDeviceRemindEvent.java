package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.VoiceInfo;
import java.util.List;

public class AlterCustomDeviceRemindEvent {
    public List<VoiceInfo> voiceInfo;

    public AlterCustomDeviceRemindEvent(List<VoiceInfo> voiceInfo) {
        this.voiceInfo = voiceInfo;
    }
}
