/*
 * Two integer codes, 0 and 1, telling the first time period from the second.
 */
package com.ys7.enterprise.setting.ui.workmode;

/**
 *  时间段的类型
 *
 */
public interface TimePeriodType {

    int PERIOD_TYPE_FIRST = 0;

    int PERIOD_TYPE_SECOND = 1;

}
