package com.ys7.enterprise.wificonfig.api;

/**
 * Codes are Strings, so compare them with equals rather than ==. codeSaas8888 is not numeric, so
 * these values cannot all be parsed as integers.
 */
public interface ResponseCode {
    // 8889 用户未登录
    String code8889 = "8889";

    // 20028	设备无效(serial非法)
    String code20028 = "20028";

    // 20010	设备不存在
    String code20010 = "20010";

    // 60058	命令已经被执行，无需重新执行
    String code60058 = "60058";

    // 60026	设备服务关闭，不能使用预览服务
    String code60026 = "60026";

    // 60034	assistCode 助记码被使用
    String code60034 = "60034";

    // 60045	设备卡包包含4G卡，请移除后再切换
    String code60045 = "60045";

    // 20007	设备离线 无法搜索直连设备
    String code20007 = "20007";

    // 20017	设备被占用，其他程序正在使用
    String code20017 = "20017";

    // service 各个service服务内部错误 取errMsg
    String codeSaas8888 = "saas-8888";

    // 20023	无此协议
    String code20023 = "20023";

    // 60035	用户关闭了客流聚合功能
    String code60035 = "60035";

    // 50008  客户端网络连接超时
    String code50008 = "50008";

    // 8888 系统内部错误
    String code8888 = "8888";

    // custom code
    // 1001 参数错误
    // 1002 参数错误
    // 1003 二维码错误
    // 1004 设备类型错误
    // 1005 配网成功
    // 1006 配网失败
    // 1007 当前网络Wi-Fi
    // 1008 当前正在设备热点或专属热点SSID不存在
    // 1025 请求过于频繁

    String code1001 = "1001";
    String code1002 = "1002";
    String code1003 = "1003";
    String code1004 = "1004";
    String code1005 = "1005";
    String code1006 = "1006";
    String code1007 = "1007";
    String code1008 = "1008";
    String code1025 = "1025";
    String code111 = "111";
}
