package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class OpenSdkDeviceCapacityResponse extends BaseResponse<OpenSdkDeviceCapacityResponse.Data> {
    public static class Data implements Serializable {
        public String support_custom_voice;
        public String support_smart_night_vision;
        public String support_capture;
        public String support_night_vision_mode;

        public boolean supportCapture() {
            return "1".equals(support_capture);
        }

        public boolean supportNightVisionMode() {
            return "1".equals(support_night_vision_mode);
        }
    }
}
