// Stand-in for the vendor open-platform SDK's constants (com.videogo.openapi.EZConstants). Members are added by
// each part as its files use them.
package com.videogo.openapi;

public class EZConstants {

    /** Network setup modes; they combine as bit flags. */
    public static class EZWiFiConfigMode {
        public static final int EZWiFiConfigSmart = 1;
        public static final int EZWiFiConfigWave = 2;
    }

    /** Progress of a device being put on Wi-Fi. */
    public enum EZWifiConfigStatus {
        DEVICE_WIFI_CONNECTING,
        DEVICE_WIFI_CONNECTED,
        DEVICE_PLATFORM_REGISTED,
        DEVICE_ACCOUNT_BINDED
    }

    /** PTZ directions and zoom. */
    public enum EZPTZCommand {
        EZPTZCommandLeft, EZPTZCommandRight, EZPTZCommandUp, EZPTZCommandDown, EZPTZCommandZoomIn, EZPTZCommandZoomOut
    }

    /** PTZ press (start) and release (stop). */
    public enum EZPTZAction {
        EZPTZActionSTART, EZPTZActionSTOP
    }

    /** Playback speeds. */
    public enum EZPlaybackRate {
        EZ_PLAYBACK_RATE_1(1), EZ_PLAYBACK_RATE_2(2), EZ_PLAYBACK_RATE_4(4), EZ_PLAYBACK_RATE_8(8), EZ_PLAYBACK_RATE_16(16);

        public final int speedRate;

        EZPlaybackRate(int speedRate) {
            this.speedRate = speedRate;
        }
    }

    /** Stream quality levels. */
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0), VIDEO_LEVEL_BALANCED(1), VIDEO_LEVEL_HD(2), VIDEO_LEVEL_SUPERCLEAR(3);

        private final int level;

        EZVideoLevel(int level) {
            this.level = level;
        }

        public int getVideoLevel() {
            return level;
        }

        public static EZVideoLevel valueOfLevel(int level) {
            for (EZVideoLevel value : values()) {
                if (value.level == level) {
                    return value;
                }
            }
            return VIDEO_LEVEL_FLUNET;
        }
    }

    /** Intercom abilities of a device. */
    public enum EZTalkbackCapability {
        EZTalkbackNoSupport, EZTalkbackFullDuplex, EZTalkbackHalfDuplex
    }
}
