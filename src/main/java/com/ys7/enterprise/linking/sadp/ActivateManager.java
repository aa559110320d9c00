/*
 * Drives a native SADP library through JNA to find devices on the local network, activate them
 * with a password and switch them to DHCP. One lazily created instance configures the library's
 * logging when it is built. startSadp registers a callback that turns each reported device into a
 * LanDeviceInfo and hands it to whichever of the two listeners are set, and inquiry sends a search
 * request. activate and openDhcp pack Java strings into zero-terminated native byte buffers before
 * each call, and getLastErrorName maps the library's last error code back to the name of a
 * constant declared here.
 */
package com.ys7.enterprise.linking.sadp;

import android.text.TextUtils;

import com.hikvision.sadp.DeviceFindCallBack;
import com.hikvision.sadp.Sadp;
import com.sun.jna.Pointer;
import com.ys7.enterprise.core.application.YsCoreSDK;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * 搜索管理类
 */
public class ActivateManager {

    /**
     * 错误码定义
     */
    // 分配资源错误
    public static final int SADP_ALLOC_RESOURCE_ERROR = 2001;
    // 没有启动服务错误
    public static final int SADP_NOT_START_ERROR = 2002;
    // 没有网卡错误
    public static final int SADP_NOT_ADAPTER_ERROR = 2003;
    // 获取网卡信息失败
    public static final int SADP_GET_ADAPTER_FAIL_ERROR = 2004;
    // 传入参数错误
    public static final int SADP_PARAMETER_ERROR = 2005;
    // 打开网卡失败
    public static final int SADP_OPEN_ADAPTER_FAIL_ERROR = 2006;
    // 发送数据包失败
    public static final int SADP_SEND_PACKET_FAIL_ERROR = 2007;
    // 系统调用失败
    public static final int SADP_SYSTEM_CALL_ERROR = 2008;
    // 操作被拒绝或者超时
    public static final int SADP_DENY_OR_TIMEOUT_ERROR = 2009;
    // 安装NPF驱动失败
    public static final int SADP_NPF_INSTALL_FAILED = 2010;
    // 超时
    public static final int SADP_TIMEOUT = 2011;
    // 创建套接字失败
    public static final int SADP_CREATE_SOCKET_ERROR = 2012;
    // 绑定套接字失败
    public static final int SADP_BIND_SOCKET_ERROR = 2013;
    // 加入组播组错误
    public static final int SADP_JOIN_MULTI_CAST_ERROR = 2014;
    // 网络发送错误
    public static final int SADP_NETWORK_SEND_ERROR = 2015;
    // 网络收取错误
    public static final int SADP_NETWORK_RECV_ERROR = 2016;
    // 解析XML错误
    public static final int SADP_XML_PARSE_ERROR = 2017;
    // 设备锁定
    public static final int SADP_LOCKED = 2018;
    // 设备没激活
    public static final int SADP_NOT_ACTIVATED = 2019;
    // 密码强度太弱（安全）
    @ErrorNameAnnotation("密码强度太弱")
    public static final int SADP_RISK_PASSWORD = 2020;
    // 设备已激活
    public static final int SADP_HAS_ACTIVATED = 2021;

    // no error
    private static final int SADP_NOERROR = 0;

    /**
     * Sadp 初始化成功返回值
     */
    private static final int SADP_START_SUCC = 1;
    /**
     * Sadp 初始化失败返回值
     */
    private static final int SADP_START_FAIL = 0;

    /**
     * Sadp 停止设搜索成功返回值
     */
    private static final int SADP_STOP_SUCC = 1;

    /**
     * Sadp 停止设搜索失败返回值
     */
    private static final int SADP_STOP_FAIL = 0;

    /**
     * 固件日志的打印等级
     */
    // 关闭打印
    private static final int LOG_CLOSE = 0;
    // 打印错误日志
    private static final int LOG_ERROR = 1;
    // 打印错误日志和调试日志
    private static final int LOG_ERROR_DEBUG = 2;
    // 打印所有日志
    private static final int LOG_ALL = 3;

    /**
     * 激活结果
     */
    //激活成功
    public static final int ACTIVATE_SUCC = 1;
    //激活失败
    public static final int ACTIVATE_FAIL = 0;

    /**
     * Values compared with byActivated in the search callback: a device reporting 0 is treated as
     * activated, and any other value as not activated.
     */
    public static final int DEVICE_ACTIVATED = 0;
    public static final int DEVICE_NOT_ACTIVATED = 1;

    /**
     * Runs once, from getInstance, and needs YsCoreSDK to already hold a Context because the log
     * folder is placed under that context's external cache directory; the result of the version
     * call is not used.
     */
    private ActivateManager() {
        //版本信息
        HCSadpSDKJNAInstance.getInstance().SADP_GetSadpVersion();

        //日志路径
        String logFilePath = YsCoreSDK.getInstance().getContext().getExternalCacheDir() + "/sadpLogs/";
        // The buffer is one byte longer than the path, so the last byte stays zero and the native
        // side sees a terminated C string.
        HCSadpSDKByJNA.BYTE_ARRAY m_strLogFilePath = new HCSadpSDKByJNA.BYTE_ARRAY(logFilePath.length() + 1);
        System.arraycopy(logFilePath.getBytes(), 0, m_strLogFilePath.byValue, 0, logFilePath.length());
        // write() copies byValue into native memory; it must run before getPointer() is handed to
        // the library.
        m_strLogFilePath.write();
        //日志
        HCSadpSDKJNAInstance.getInstance().SADP_SetLogToFile(LOG_ALL, m_strLogFilePath.getPointer(), 1);
    }

    private static ActivateManager instance;

    /**
     * 这是Java中得一个设计模式，称之为单例模式，主要保外只能实例化得一个类对象
     *
     * @return ActivateManager
     */
    public static ActivateManager getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first calls build
        // only one instance and the native logging setup happens once.
        synchronized (ActivateManager.class) {
            if (instance == null) {
                instance = new ActivateManager();
            }
        }
        return instance;
    }

    /**
     * Sadp 回调函数
     */
    private DeviceFindCallBack deviceFindCallBack;
    /**
     * Sadp 实例
     */
    private Sadp m_sadp;
    /**
     * The library calls this back as long as the search runs, so it is held here (JNA frees a collected callback)
     */
    private HCSadpSDKByJNA.DeviceFindCallBack_V40 callBackV40;

    private final String TAG = ActivateManager.class.getName();

    /**
     * 激活设备
     */
    public int activate(String mac, String psw) {

        // Same zero-terminated buffer pattern as the constructor: length + 1 bytes, copy, then
        // write() before the pointer is handed out.
        HCSadpSDKByJNA.BYTE_ARRAY m_szMAC = new HCSadpSDKByJNA.BYTE_ARRAY(mac.length() + 1);
        System.arraycopy(mac.getBytes(), 0, m_szMAC.byValue, 0, mac.length());
        m_szMAC.write();

        // The password buffer is sized from the encoded byte count, so multi-byte characters still
        // fit with the terminating zero after them.
        byte[] pswBytes = psw.getBytes();
        HCSadpSDKByJNA.BYTE_ARRAY m_szPsw = new HCSadpSDKByJNA.BYTE_ARRAY(pswBytes.length + 1);
        System.arraycopy(pswBytes, 0, m_szPsw.byValue, 0, pswBytes.length);
        m_szPsw.write();

        // Returns the library's raw result unchanged; the reason for a failure can be read with
        // getLastErrorCode or getLastErrorName right after the call.
        return HCSadpSDKJNAInstance.getInstance().SADP_ActivateDevice(m_szMAC.getPointer(), m_szPsw.getPointer());

    }

    public int getLastErrorCode() {
        return HCSadpSDKJNAInstance.getInstance().SADP_GetLastError();
    }

    /**
     * Looks the code up among this class's public int constants by reflection; getFields sees only
     * public fields, so private values such as SADP_NOERROR never match. For 2011 it returns
     * "SADP_TIMEOUT", for 2020 the annotation text instead of the field name, and for a code with
     * no matching constant, say 9999, the text "9999".
     */
    public String getLastErrorName() {
        int errorCode = HCSadpSDKJNAInstance.getInstance().SADP_GetLastError();
        Field[] fields = ActivateManager.class.getFields();
        for (Field field : fields) {
            try {
                // field.get(this) reads the static value, and the cast only ever meets int fields.
                // getFields gives no fixed order, so when several public constants share a value,
                // as ACTIVATE_FAIL and DEVICE_ACTIVATED both do with 0, which name comes back is
                // not fixed.
                if (field.getType() == int.class
                        && ((Integer) field.get(this)) == errorCode) {
                    String name = field.getName();
                    // This check can only succeed because ErrorNameAnnotation is kept at runtime.
                    if (field.isAnnotationPresent(ErrorNameAnnotation.class)) {
                        name = field.getAnnotation(ErrorNameAnnotation.class).value();
                    }
                    return name;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(errorCode);
    }

    public OnDeviceFoundListener getOnDeviceFoundListener() {
        return onDeviceFoundListener;
    }

    public OnFullDeviceFoundListener getOnFullDeviceFoundListener() {
        return onFullDeviceFoundListener;
    }

    /**
     * Sadp 开启设备搜索功能
     */
    public void inquiry() {
        // Clears the library's state before each new request. Listeners are only called from
        // callBackV40, so startSadp must have registered it for any found device to reach them.
        HCSadpSDKJNAInstance.getInstance().SADP_Clearup();
        HCSadpSDKJNAInstance.getInstance().SADP_SendInquiry();
    }

    /**
     * 密码强度
     *
     * @return boolean
     */
    public boolean isValidatePassword(String password) {

        // True comes back for an empty or null password, for a length outside 8 to 16, and when
        // only one character class appears; every other input gives false.
        if (TextUtils.isEmpty(password)) {
            return true;
        }

        int numberCount = 0;
        int lowercaseCount = 0;
        int uppercaseCount = 0;
        int symbolCount = 0;
        int length = password.length();
        if (length < 8 || length > 16) {// 密码长度问题
            return true;
        }
        for (int i = 0; i < length; i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                numberCount++;// 数字
            } else if (c >= 'a' && c <= 'z') {
                lowercaseCount++;// 小写
            } else if (c >= 'A' && c <= 'Z') {
                uppercaseCount++;// 大写
            } else {
                symbolCount++;// 符号
            }
        }
        // Counts how many of four classes occur, with anything that is not an ASCII digit or
        // letter counted as a symbol: "abcdefgh" gives 1 and so true, "abcd1234" gives 2 and so
        // false, and "Ab1!Ab1!" gives 4 and so false.
        int levelCount = (numberCount > 0 ? 1 : 0) + (lowercaseCount > 0 ? 1 : 0) + (uppercaseCount > 0 ? 1 : 0) + (symbolCount > 0 ? 1 : 0);
        // Both remaining branches return false, so any in-range input with two or more classes
        // yields false whichever classes they are.
        if (levelCount <= 1) {
            return true;
        } else if (levelCount == 2 && (numberCount > 0 && lowercaseCount > 0 || numberCount > 0 && uppercaseCount > 0)) {
            return false;
        } else {
            return false;
        }

    }

    /**
     * Uses the same classification as isValidatePassword with a 6 to 12 length range: "123456" has
     * one class and gives true, "abc123" has two and gives false, and "abc12" is too short and
     * gives true.
     */
    public boolean isValidateVerifyCode(String verifyCode) {

        if (TextUtils.isEmpty(verifyCode)) {
            return true;
        }

        int numberCount = 0;
        int lowercaseCount = 0;
        int uppercaseCount = 0;
        int symbolCount = 0;
        int length = verifyCode.length();
        if (length < 6 || length > 12) {// 密码长度问题
            return true;
        }
        for (int i = 0; i < length; i++) {
            char c = verifyCode.charAt(i);
            if (c >= '0' && c <= '9') {
                numberCount++;// 数字
            } else if (c >= 'a' && c <= 'z') {
                lowercaseCount++;// 小写
            } else if (c >= 'A' && c <= 'Z') {
                uppercaseCount++;// 大写
            } else {
                symbolCount++;// 符号
            }
        }
        int levelCount = (numberCount > 0 ? 1 : 0) + (lowercaseCount > 0 ? 1 : 0) + (uppercaseCount > 0 ? 1 : 0) + (symbolCount > 0 ? 1 : 0);
        if (levelCount <= 1) {
            return true;
        } else if (levelCount == 2 && (numberCount > 0 && lowercaseCount > 0 || numberCount > 0 && uppercaseCount > 0)) {
            return false;
        } else {
            return false;
        }

    }

    /**
     * 发送网络配置指令，用于开启设备的Dhcp服务功能
     *
     * @param lanDeviceInfo 设备局域网信息
     * @param psw           设备密码
     */
    public int openDhcp(LanDeviceInfo lanDeviceInfo, String psw) {

        // Sends the device's reported addresses and ports back with only the DHCP flag changed,
        // addressing the device by its MAC and authenticating with psw.
        HCSadpSDKByJNA.BYTE_ARRAY m_szMAC = new HCSadpSDKByJNA.BYTE_ARRAY(lanDeviceInfo.getSzMAC().length() + 1);
        System.arraycopy(lanDeviceInfo.getSzMAC().getBytes(), 0, m_szMAC.byValue, 0, lanDeviceInfo.getSzMAC().getBytes().length);
        m_szMAC.write();

        byte[] pswBytes = psw.getBytes();
        HCSadpSDKByJNA.BYTE_ARRAY m_szPsw = new HCSadpSDKByJNA.BYTE_ARRAY(pswBytes.length + 1);
        System.arraycopy(pswBytes, 0, m_szPsw.byValue, 0, pswBytes.length);
        m_szPsw.write();

        //设备网络参数
        HCSadpSDKByJNA.SADP_DEV_NET_PARAM m_struDevNetParamIn = new HCSadpSDKByJNA.SADP_DEV_NET_PARAM();
        // Copies each address string's bytes into the matching fixed-size field of the structure,
        // so the values sent are the ones the device last reported in lanDeviceInfo.
        System.arraycopy(lanDeviceInfo.getSzIPv4Address().getBytes(), 0, m_struDevNetParamIn.szIPv4Address, 0, lanDeviceInfo.getSzIPv4Address().length());
        System.arraycopy(lanDeviceInfo.getSzIPv4SubnetMask().getBytes(), 0, m_struDevNetParamIn.szIPv4SubNetMask, 0, lanDeviceInfo.getSzIPv4SubnetMask().length());
        System.arraycopy(lanDeviceInfo.getSzIPv4Gateway().getBytes(), 0, m_struDevNetParamIn.szIPv4Gateway, 0, lanDeviceInfo.getSzIPv4Gateway().length());
        System.arraycopy(lanDeviceInfo.getSzIPv6Address().getBytes(), 0, m_struDevNetParamIn.szIPv6Address, 0, lanDeviceInfo.getSzIPv6Address().length());
        System.arraycopy(lanDeviceInfo.getSzIPv6Gateway().getBytes(), 0, m_struDevNetParamIn.szIPv6Gateway, 0, lanDeviceInfo.getSzIPv6Gateway().length());
        // Narrowing casts keep the low bits: port 8000 stays 8000, while a value above 32767 such
        // as 40000 is stored as the short -25536, which carries the same 16 bits.
        m_struDevNetParamIn.wPort = (short) lanDeviceInfo.getDwPort();
        m_struDevNetParamIn.byIPv6MaskLen = (byte) lanDeviceInfo.getByIPv6MaskLen();
        // The one field that differs from the device's reported settings; 1 turns DHCP on.
        m_struDevNetParamIn.byDhcpEnable = 1;
        m_struDevNetParamIn.wHttpPort = (short) lanDeviceInfo.getwHttpPort();
        // write() must come after every field is set, since only then does native memory hold the
        // values the pointer refers to.
        m_struDevNetParamIn.write();

        HCSadpSDKByJNA.SADP_DEV_RET_NET_PARAM m_struDevRevNetParam = new HCSadpSDKByJNA.SADP_DEV_RET_NET_PARAM();
        int resultCode = HCSadpSDKJNAInstance.getInstance().SADP_ModifyDeviceNetParam_V40(m_szMAC.getPointer(),
                m_szPsw.getPointer(), m_struDevNetParamIn.getPointer(), m_struDevRevNetParam.getPointer(), 128);
        // read() copies the library's reply from native memory into the Java fields only on a 0
        // result; the method still returns just the code.
        if (resultCode == 0) {
            m_struDevRevNetParam.read();
        }
        return resultCode;

    }

    /**
     * 设置 OnDeviceFoundListener
     *
     * @param onDeviceFoundListener 用于回调设备信息给外部调用
     */
    public void setOnDeviceFoundListener(OnDeviceFoundListener onDeviceFoundListener) {
        this.onDeviceFoundListener = onDeviceFoundListener;
    }

    /**
     * 设置 OnFullDeviceFoundListener
     *
     * @param onFullDeviceFoundListener 用于回调设备信息给外部调用
     */
    public void setOnFullDeviceFoundListener(OnFullDeviceFoundListener onFullDeviceFoundListener) {
        this.onFullDeviceFoundListener = onFullDeviceFoundListener;
    }

    /**
     * 启动Sadp服务，准备接收设备信息
     */
    public boolean startSadp() {

        // Stops any earlier search before registering a new callback, so repeated calls do not
        // leave the library running with an older callback.
        stopSadp();

        callBackV40 = new HCSadpSDKByJNA.DeviceFindCallBack_V40() {
            @Override
            public void invoke(HCSadpSDKByJNA.SADP_DEVICE_INFO_V40 pDeviceInfo) {

                // Skips empty reports so neither listener is called without device data.
                if (pDeviceInfo == null) return;

                LanDeviceInfo lanDeviceInfo = new LanDeviceInfo(pDeviceInfo);

                // The serial number arrives as a fixed-size byte array; trim() removes the
                // trailing zero bytes along with spaces, since both are at or below the space
                // character.
                String serialNo = new String(pDeviceInfo.struSadpDeviceInfo.szSerialNO).trim();
                boolean isActivate = pDeviceInfo.struSadpDeviceInfo.byActivated == DEVICE_ACTIVATED;
                // 回调函数 得到设备返回得信息
                if (onDeviceFoundListener != null) {
                    // Both listeners are read at each report, so one set or cleared during a
                    // search takes effect on the next device; each is optional, and both fire for
                    // the same device when both are set.
                    onDeviceFoundListener.onDeviceFound(serialNo, isActivate, lanDeviceInfo);
                }
                // 回调函数 得到设备返回得信息
                if (onFullDeviceFoundListener != null) {
                    onFullDeviceFoundListener.onDeviceFound(lanDeviceInfo);
                }
            }
        };

        int isSuccess = HCSadpSDKJNAInstance.getInstance().SADP_Start_V40(callBackV40, 0, Pointer.NULL);

        // Only a return of 1 counts as started; anything else gives false.
        return isSuccess == SADP_START_SUCC;
    }

    /**
     * 停止Sadp并释放相关资源
     */
    public void stopSadp() {
        // 停止sadp服务
        HCSadpSDKJNAInstance.getInstance().SADP_Stop();
    }

    /**
     * Runtime retention lets getLastErrorName read the text by reflection; only SADP_RISK_PASSWORD
     * carries it, so every other constant is reported by its field name.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    private @interface ErrorNameAnnotation {
        String value();
    }

    /**
     * Receives the serial number and activation state already extracted by the search callback,
     * together with the full LanDeviceInfo.
     */
    public interface OnDeviceFoundListener {
        /**
         * 设备信息上抛回调
         *
         * @param serialNo     设备序列号
         * @param isActivated  设备激活状态
         * @param lanDeviceInfo 设备局域网信息
         */
        void onDeviceFound(String serialNo, boolean isActivated, LanDeviceInfo lanDeviceInfo);
    }

    /**
     * Receives only the LanDeviceInfo, for callers that read everything from it.
     */
    public interface OnFullDeviceFoundListener {
        void onDeviceFound(LanDeviceInfo lanDeviceInfo);
    }

    /**
     * Both stay null until set, and the search callback skips whichever is null.
     */
    private OnDeviceFoundListener onDeviceFoundListener;
    private OnFullDeviceFoundListener onFullDeviceFoundListener;

}
