/*
 * Picture change message: action holds one of the four constants and defaults to 1 (delete),
 * alongside the two picture URLs.
 */
package com.ys7.enterprise.core.event;

public class CheckReportPictureChangedEvent {
    public static final int ACTION_DELETE = 1;//删除
    public static final int ACTION_ADD = 2;//添加
    public static final int ACTION_DOODLE = 3;//涂鸦
    public static final int ACTION_COMMIT_SUCCESS = 4;//提交成功

    public int action = ACTION_DELETE;

    public String picUrl;

    public String picUrlFinal;
}
