/*
 * Server error codes kept as strings, so callers compare them as text, and not every code is
 * purely numeric.
 */
package com.ys7.enterprise.core.constants;

/**
 * function: 服务端错误码
 */

public interface ResponseCode {

    String ERR_ACCOUNT_WRONG = "8888";    // 帐号或密码错误
    String ERR_ACCOUNT_EXPIRED = "20028"; // 帐号过期
    String ERR_PASSWORD_LIMIT= "8889";    // 帐号被限制登录
    String ERR_BLOCKED = "111";    // 用户已锁定
    String ERR_ACCOUNT_NOT_AUTH= "50008";    // 帐号被限制登录

    /**
     * The open-auth codes run from 1001 to 1008, plus 1025 further down.
     */
    String ERR_OPEN_AUTH_ACCOUNT_WRONG = "1001";
    String ERR_OPEN_AUTH_PASSWORD_WRONG = "1002";
    String ERR_OPEN_AUTH_CODE_WRONG = "1003";
    String ERR_OPEN_AUTH_ACCOUNT_LOCKED = "1004";
    String ERR_OPEN_AUTH_ACCOUNT_LIMIT = "1005";
    String ERR_OPEN_AUTH_SIGN_ERROR = "1006";
    String ERR_OPEN_AUTH_PARAMS_ERROR = "1007";
    String ERR_OPEN_AUTH_NO_AUTH= "1008";
    String ERR_OPEN_AUTH_NO_PEERMISSION = "1025"; // 没有权限

    /**
     * The same number 20017 appears as an int in ProbDeviceErrorCode, so one side needs converting
     * before the two are compared.
     */
    String ERR_DEVICE_ADDED = "20017";    // 设备已添加
    String ERR_DEVICE_VERIFY_CODE = "20010";       // 验证码错误
    String ERR_DEVICE_ADD_OFFLINE="20007";   // 设备离线不支持添加
    String ERR_DEVICE_ADD_OFFLINE_AND_NO_ADD="20023";   // 设备离线不支持离线添加
    String ERR_DEVICE_NOT_AUTH="60026";   // 暂无添加权限。
    String ERR_ORG_NOT_AUTH="60035";   // 组织已禁用
    /**
     * This differs from ERR_ACCOUNT_WRONG only by the saas- prefix, so comparisons must use the
     * full string.
     */
    String ERR_DEVICE_ERROR="saas-8888";   // 暂无添加权限,检测设备是否在线失败。
    String ERR_DEVICE_HIGH_RISK="60058";   // 设备判定风险过高。
    String ERR_DEVICE_ADD_LIMIT="60045";  // 设备已达上限
    String ERR_DEVICE_SEARCH_NVR="60034";   // 添加的设备为NVR类型设备，请到智能设备添加NVR。
    String ERR_DEVICE_VERIFY_NEED_MODIFY="60066";   // 设备验证码过于简单，请到设备开关上修改。
}
