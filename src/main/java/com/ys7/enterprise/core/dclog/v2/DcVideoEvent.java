/*
 * Video feature event named app_saas_video_function, built only through three factories that set
 * busType to playback, realplay or talk. Each factory copies ds, dm, codeStr and error, leaving
 * cost null, count 1 and gray 0.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcVideoEvent extends DcCommonEvent {

    /**	业务类型	realplay实时播放  playback回放 talk 对讲	*/
    public String busType;

    /**	busType对应的code结果	*/
    public String codeStr;

    /**	busType对应code错误描述	*/
    public String error;

    /**	接口请求耗时	*/
    public String cost;

    public String ds;
    public String dm;

    public int count = 1;

    /** 发布流程 */
    public int gray = 0;

    private DcVideoEvent() {
        super("app_saas_video_function");
    }

    /**
     * All three factories take ds, dm, codeStr and error in that order. Because all four are
     * Strings, a swapped argument still compiles.
     */
    public static DcVideoEvent getPlaybackEvent(String ds, String dm, String codeStr, String error) {
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "playback";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    public static DcVideoEvent getRealplayEvent(String ds, String dm, String codeStr, String error) {
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "realplay";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    public static DcVideoEvent getTalkEvent(String ds, String dm, String codeStr, String error) {
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "talk";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }
}
