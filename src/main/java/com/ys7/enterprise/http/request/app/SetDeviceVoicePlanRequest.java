/*
 * Describes a timed voice plan for one device channel: the serial and channel number plus a list
 * of timing plans. Each plan gives content, a start and end time, a week value and an index. All
 * fields are private and reached only through plain getters and setters.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

import java.util.List;

@Keep
public class SetDeviceVoicePlanRequest extends BaseRequest {

    private int channelNo;
    private String deviceSerial;
    /**
     * timingPlans is null until setTimingPlans is called, and the setter keeps the caller's list
     * instead of copying it.
     */
    private List<TimingPlansDTO> timingPlans;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<TimingPlansDTO> getTimingPlans() {
        return timingPlans;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setTimingPlans(List<TimingPlansDTO> timingPlans) {
        this.timingPlans = timingPlans;
    }

    public static class TimingPlansDTO {
        private String content;
        /**
         * Start time, end time and week are plain strings, and their format is not checked here.
         */
        private String endTime;
        /**
         * index is an int and defaults to 0 when never set, so several plans left unset share the
         * same index.
         */
        private int index;
        private String startTime;
        private String week;

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getIndex() {
            return index;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getWeek() {
            return week;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
