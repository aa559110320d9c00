/*
 * Plain record of one operation log entry: creation time, client type, content, operation type and
 * remote address, plus a showDate flag that starts false.
 */
package com.ys7.enterprise.http.response.app;

public class OperateLogResponse {

    /**
     * 日志创建时间
     */
    public String  createTime;

    /**
     * 客户端类型
     */
    public int     clientType;

    /**
     * 操作内容
     */
    public String  operateContent;

    /**
     * 操作类型
     */
    public int     operateType;

    /**
     * 操作IP
     */
    public String  remoteAddr;

    public boolean showDate;
}
