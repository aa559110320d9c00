package com.ys7.enterprise.core.router.flutter.event;

/**
 * Flutter 选择的监控分组（Gson 由 JSON 解析）
 */
public class VideoMonitorGroupEvent {
    /**
     * 分组编号
     */
    public String serial;
    /**
     * 分组名称
     */
    public String name;
}
