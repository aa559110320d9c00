/*
 * Base of the v2 events: it passes the event name to BaseEvent, then reads the current company id
 * and name from CompanyData.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

import com.ys7.enterprise.core.dclog.BaseEvent;
import com.ys7.enterprise.core.util.CompanyData;

@Keep
public class DcCommonEvent extends BaseEvent {
    public String comId;
    public String comName;

    public DcCommonEvent(String event) {
        super(event);

        // Values are captured at construction, so a later company change does not update an
        // existing event.
        comId = CompanyData.get().corpId;
        comName = CompanyData.get().businessEntity;
    }
}
