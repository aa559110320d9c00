/*
 * Fills BaseResponse with a list of work-mode schedule entries; each entry holds start and end
 * times, an integer event argument and a list of weekday codes, with constants giving those codes
 * as strings and as ints.
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 工作模式排程
 */
public class WorkModePlanResponse extends BaseResponse<List<WorkModePlanResponse.WorkModePlanModel>> {

    @Keep
    public static class WorkModePlanModel implements Serializable{

        /**
         * String weekday codes as held in the week list, numbered from Sunday as "0" to Saturday
         * as "6".
         */
        public static final String STR_SUN = "0";
        public static final String STR_MON = "1";
        public static final String STR_TUE = "2";
        public static final String STR_WED = "3";
        public static final String STR_THU = "4";
        public static final String STR_FRI = "5";
        public static final String STR_SAT = "6";

        /**
         * Integer twins of the string codes with the same numbering, so INT_WED is 3 where STR_WED
         * is "3".
         */
        public static final int INT_SUN = 0;
        public static final int INT_MOM = 1;
        public static final int INT_TUE = 2;
        public static final int INT_WED = 3;
        public static final int INT_THU = 4;
        public static final int INT_FRI = 5;
        public static final int INT_SAT = 6;

        /**
         * Keeps the caller's week list itself rather than a copy, so later changes to that list
         * show up in this entry.
         */
        public WorkModePlanModel(String startTime,String endTime,int eventArg,List<String> week){
            super();
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventArg = eventArg;
            this.week = week;
        }

        public String startTime;
        public String endTime;
        public int eventArg;
        public List<String> week;
    }
}
