/*
 * Base record for analytics events. The constructor fills user, device, app, OS and time fields
 * from app utilities. obtainEvent and obtainEventDelayed pass the event to EzvizLog, and the log
 * code turns it into JSON with toJson.
 */
package com.ys7.enterprise.core.dclog;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ys7.enterprise.core.util.AppUtil;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MMKVUtil;

@Keep
public class BaseEvent {

    /**
     * Formatted by DateTimeUtil when the object is built. LogCore parses it back to milliseconds
     * to decide whether the event is due, so the two formats must match.
     */
    public String time;

    public String systemName;
    public String uid;
    public String uuid;
    public String lid;
    public String did;
    public String ct;
    public String cv;
    public String pkgname;
    public String osv;
    public String model;
    public String net;


    /**
     * systemName is the name that LogOptions filters and rate-limits on. uid is read from
     * HttpCache's current data, so that cache must hold user data before any event is built.
     */
    public BaseEvent(@NonNull String systemName) {
        this.systemName = systemName;
        uid = String.valueOf(HttpCache.getInstance().getData().id);
        uuid = AppUtil.getUUID();
        lid = MMKVUtil.getBlankKeyString();
        did = HardwareUtil.getDeviceId();
        ct = "0";
        cv = AppUtil.getVer();
        osv = String.valueOf(Build.VERSION.RELEASE);
        net = "4G";
        time = DateTimeUtil.formatDateTimeMillis(System.currentTimeMillis());
        // The package name sent with the event depends on which platform MMKVUtil reports.
        if (MMKVUtil.isSaasPlatform()){
            pkgname = "ezviz_yzj_com.ys7.enterprise";

        }else {
            pkgname = "ezviz_syzj_com.ys7.enterprise";
        }

        model = PrivacyMethod.brand() + "-" + PrivacyMethod.model();
    }

    /**
     * INSTANT makes LogCore try to post the event at once and store it only if that send is not
     * handled.
     */
    public void obtainEvent() {
        EzvizLog.logEvent(this, LogType.INSTANT);
    }

    /**
     * NORMAL only stores the event, and the periodic upload pass sends it later.
     */
    public void obtainEventDelayed() {
        EzvizLog.logEvent(this, LogType.NORMAL);
    }

    String toJson() {
        return JsonUtils.toJson(this);
    }
}
