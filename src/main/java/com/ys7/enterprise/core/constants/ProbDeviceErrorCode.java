/*
 * Integer error codes for device-add checks. Some share numbers with the string codes in
 * ResponseCode, such as 20017 and 20023.
 */
package com.ys7.enterprise.core.constants;

/**
 * function:问题设备错误码
 */

public interface ProbDeviceErrorCode {

    int ERR_CODE_120002 = 20002;    //检测设备是否在线异常
    int ERR_CODE_120017 = 20017;    //设备已添加
    int ERR_CODE_120020 = 20020;    //设备已添加到其他账号
    int ERR_CODE_120022 = 20022;    //验证码错误或设备无验证码
    int ERR_CODE_120023 = 20023;    //设备离线不支持离线添加
    int ERR_CODE_120024 = 20024;    //设备已被其他用户添加
    int ERR_CODE_120029 = 20029;    //调用接口超时
}
