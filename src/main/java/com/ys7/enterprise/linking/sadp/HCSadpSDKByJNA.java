package com.ys7.enterprise.linking.sadp;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

/**
 * JNA binding of the LAN discovery library ("sadp"): the calls and structures that ActivateManager uses.
 */
public interface HCSadpSDKByJNA extends Library {

    int SADP_GetSadpVersion();

    boolean SADP_SetLogToFile(int logLevel, Pointer logDir, int autoDel);

    int SADP_Start_V40(DeviceFindCallBack_V40 callBack, int wndMsg, Pointer userData);

    int SADP_SendInquiry();

    int SADP_Clearup();

    int SADP_Stop();

    int SADP_ActivateDevice(Pointer devSerialOrMac, Pointer password);

    int SADP_GetLastError();

    int SADP_ModifyDeviceNetParam_V40(Pointer mac, Pointer password, Pointer netParam, Pointer retNetParam, int outBufferSize);

    interface DeviceFindCallBack_V40 extends Callback {
        void invoke(SADP_DEVICE_INFO_V40 pDeviceInfo);
    }

    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int size) {
            byValue = new byte[size];
        }

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("byValue");
        }
    }

    class SADP_DEVICE_INFO extends Structure {
        public byte[] szSeries = new byte[12];
        public byte[] szSerialNO = new byte[48];
        public byte[] szMAC = new byte[20];
        public byte[] szIPv4Address = new byte[16];
        public byte[] szIPv4SubnetMask = new byte[16];
        public int dwDeviceType;
        public int dwPort;
        public int dwNumberOfEncoders;
        public int dwNumberOfHardDisk;
        public byte[] szDeviceSoftwareVersion = new byte[48];
        public byte[] szDSPVersion = new byte[48];
        public byte[] szBootTime = new byte[48];
        public int iResult;
        public byte[] szDevDesc = new byte[24];
        public byte[] szOEMinfo = new byte[24];
        public byte[] szIPv4Gateway = new byte[16];
        public byte[] szIPv6Address = new byte[46];
        public byte[] szIPv6Gateway = new byte[46];
        public byte byIPv6MaskLen;
        public byte bySupport;
        public byte byDhcpEnabled;
        public byte byDeviceAbility;
        public short wHttpPort;
        public short wDigitalChannelNum;
        public byte[] szCmsIPv4 = new byte[16];
        public short wCmsPort;
        public byte byOEMCode;
        public byte byActivated;
        public byte[] szBaseDesc = new byte[24];
        public byte[] byRes = new byte[16];

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("szSeries", "szSerialNO", "szMAC", "szIPv4Address", "szIPv4SubnetMask", "dwDeviceType",
                    "dwPort", "dwNumberOfEncoders", "dwNumberOfHardDisk", "szDeviceSoftwareVersion", "szDSPVersion",
                    "szBootTime", "iResult", "szDevDesc", "szOEMinfo", "szIPv4Gateway", "szIPv6Address", "szIPv6Gateway",
                    "byIPv6MaskLen", "bySupport", "byDhcpEnabled", "byDeviceAbility", "wHttpPort", "wDigitalChannelNum",
                    "szCmsIPv4", "wCmsPort", "byOEMCode", "byActivated", "szBaseDesc", "byRes");
        }
    }

    class SADP_DEVICE_INFO_V40 extends Structure {
        public SADP_DEVICE_INFO struSadpDeviceInfo = new SADP_DEVICE_INFO();
        public byte[] byRes = new byte[256];

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("struSadpDeviceInfo", "byRes");
        }
    }

    class SADP_DEV_NET_PARAM extends Structure {
        public byte[] szIPv4Address = new byte[16];
        public byte[] szIPv4SubNetMask = new byte[16];
        public byte[] szIPv4Gateway = new byte[16];
        public byte[] szIPv6Address = new byte[128];
        public byte[] szIPv6Gateway = new byte[128];
        public short wPort;
        public byte byIPv6MaskLen;
        public byte byDhcpEnable;
        public short wHttpPort;
        public byte[] byRes = new byte[126];

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("szIPv4Address", "szIPv4SubNetMask", "szIPv4Gateway", "szIPv6Address", "szIPv6Gateway",
                    "wPort", "byIPv6MaskLen", "byDhcpEnable", "wHttpPort", "byRes");
        }
    }

    class SADP_DEV_RET_NET_PARAM extends Structure {
        public byte byRetryModifyTime;
        public byte bySurplusLockTime;
        public byte[] byRes = new byte[126];

        @Override
        protected List<String> getFieldOrder() {
            return Arrays.asList("byRetryModifyTime", "bySurplusLockTime", "byRes");
        }
    }
}
