package com.ys7.enterprise.setting.ui.workmode;

/**
 * 工作模式
 */
public interface WorkModeType {
    /**
     * The numeric order differs from the display order in WorkModeUtils.modeList.
     */
    int MODE_ECO = 0;// 省电模式
    int MODE_PERFORMANCE = 1;// 性能模式
    int MODE_CONSTANT = 2;// 常电模式
    int MODE_SUPER_ECO = 3;// 超级省电模式
    int MODE_PLAN = 4;// 工作模式计划
}
