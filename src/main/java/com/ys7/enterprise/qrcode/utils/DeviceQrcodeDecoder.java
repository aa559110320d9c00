/*
 * Parses the text of a scanned device QR code into a serial number, verify code and device type.
 * It then opens the device search screen, returns a DeviceEntity, or returns a JSON string.
 * decodeAndOpenSearch, parseDeviceEntity and buildDeviceJson repeat the same line parse: skip the
 * first line, then take serial, verify code and type from the lines after it, and buildDeviceJson
 * also reads an IMEI line. When no serial comes out, the first two fall back to parseSimpleEntity.
 * parseQueryParams separately maps a URL's query to keys and values.
 */
package com.ys7.enterprise.qrcode.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.DeviceQrcodeInfo;
import com.ys7.enterprise.http.response.app.HybridRespose;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码结果解码
 */
public class DeviceQrcodeDecoder {
    /**
     * Expects a non-null result, since split is called on it directly. Returns true after
     * navigating, and false only when neither the line parse nor parseSimpleEntity finds a serial.
     * Example: "line0\nSERIAL\nCODE12\nTYPE/X" drops "line0", then gives serial SERIAL, verify
     * code CODE12 and type TYPE/X, which is trimmed to TYPE.
     */
    public static boolean decodeAndOpenSearch(String result, String appId, boolean isRescanHikDevice) {
        // Because the pairs are tried first, a CRLF or LFCR is matched whole and sepLen becomes 2,
        // so no stray CR or LF is left at the start of the next field.
        String[] listSeparators = {"\n\r", "\r\n", "\r", "\n"}; // note "\n\r" and "\r\n" must on top of "\n" and "\r"
        //判断是否为探测器
        boolean isDetector = false;
        // The input counts as a detector when, for some separator, splitting gives at least five
        // pieces and the fifth starts with T0 or K0. The first match ends the loop.
        for (String separator : listSeparators) {
            String[] strArray = result.split(separator);
            if (strArray.length >= 5) {
                String code = strArray[4];
                if (isDetectorPrefix(code)) {
                    isDetector = true;
                    break;
                }
            }
        }

        String deviceSerialStr = null;
        String veryCodeStr = null;
        String deviceTypeStr = "";

        String newResult = null;
        int startIndex = -1;
        int sepLen = 1;
        // Finds the end of the first line so that it can be dropped. The first separator in list
        // order that occurs at all wins, not the one at the earliest position. A match in the last
        // two characters is ignored: for "ABC\n", index 3 is above length 4 minus 3, so the whole
        // text is kept.
        for (String separator : listSeparators) {
            if (startIndex == -1) {
                startIndex = result.indexOf(separator);
                if (startIndex > result.length() - 3) {
                    startIndex = -1;
                }
                if (startIndex != -1) {
                    sepLen = separator.length();
                }
            }
        }
        if (startIndex != -1) {
            newResult = result.substring(startIndex + sepLen);
        } else {
            newResult = result;
        }
        //设备序列号
        int serialIndex = -1;
        // The serial is the text before the next separator. sepLen is set to that separator's
        // length and is reused below to step past the verify code.
        for (String separator : listSeparators) {
            serialIndex = newResult.indexOf(separator);
            if (serialIndex != -1) {
                deviceSerialStr = newResult.substring(0, serialIndex);
                sepLen = separator.length();
                break;
            }
        }
        if (deviceSerialStr != null && serialIndex != -1 && serialIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(serialIndex + sepLen);
        }
        //验证码
        for (String separator : listSeparators) {
            startIndex = newResult.indexOf(separator);
            if (startIndex != -1) {
                veryCodeStr = newResult.substring(0, startIndex);
                break;
            }
        }
        if (veryCodeStr == null) {
            veryCodeStr = "";
        }
        // With no separator left, a remainder of exactly six characters is taken as the verify
        // code and then cleared, so it is not read again as the type. For example, a remainder of
        // "AB12CD" after the serial becomes the code, and the type stays empty.
        if (TextUtils.isEmpty(veryCodeStr)) {
            if (newResult.length() == 6) {
                veryCodeStr = newResult;
                newResult = "";
            }
        }

        // When no separator followed the verify code, startIndex is -1 and the remainder stays
        // whole, so it becomes the type below.
        if (deviceSerialStr != null && startIndex != -1 && startIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(startIndex + sepLen);
        }
        //设备型号
        if (newResult != null && newResult.length() > 0) {
            int typeIndex = -1;
            for (String separator : listSeparators) {
                if (typeIndex == -1) {
                    typeIndex = newResult.indexOf(separator);
                    if (typeIndex != -1) {
                        deviceTypeStr = newResult.substring(0, typeIndex);
                        break;
                    }
                }
            }
            if (typeIndex == -1) {
                deviceTypeStr = newResult;
            }
        }

        // without a separator the remaining text is taken as the serial
        if (serialIndex == -1) {
            // With no separator at all, as in "ABCDEFGH", serial and type both end up as the whole
            // text. A six-character input instead becomes the verify code and leaves the serial
            // empty, which sends it to the fallback.
            deviceSerialStr = newResult;
        }

        // Cuts the type at the first slash and then at the first space, but only when that
        // character comes after position 0. "TYPE/X" gives TYPE.
        if (!TextUtils.isEmpty(deviceTypeStr)) {
            if (deviceTypeStr.indexOf("/") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf("/"));
            }
            if (deviceTypeStr.indexOf(" ") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf(" "));
            }
        }

        // The verify code appears in the log only as asterisks, or as nothing when it is empty.
        LG.d(
                "mSerialNoStr:" + deviceSerialStr + " mSerialVeryCodeStr:"
                        + (TextUtils.isEmpty(veryCodeStr) ? "" : "******") + " deviceType:"
                        + deviceTypeStr);
        if (!TextUtils.isEmpty(deviceSerialStr)) {
            ARouter.getInstance()
                    .build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", deviceSerialStr)
                    .withString("DEVICE_VERIFY_CODE", veryCodeStr)
                    .withString("DEVICE_TYPE", deviceTypeStr)
                    .withString("APP_ID", appId)
                    .withBoolean("IS_DETECTOR", isDetector)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                    .navigation();
        } else {
            // Fallback on the raw text. Here the detector flag is recomputed from the prefix of
            // the parsed type instead of from the fifth line.
            DeviceEntity entity = parseSimpleEntity(result);
            if (entity != null) {
                deviceSerialStr = entity.getmSerialNoStr();
                veryCodeStr = entity.getmSerialVeryCodeStr();
                deviceTypeStr = entity.getDeviceType();
                isDetector = isDetectorPrefix(deviceTypeStr);
                ARouter.getInstance()
                        .build("/linking/DeviceSearchActivity")
                        .withString("DEVICE_SERIAL", deviceSerialStr)
                        .withString("DEVICE_VERIFY_CODE", veryCodeStr)
                        .withString("DEVICE_TYPE", deviceTypeStr)
                        .withString("APP_ID", appId)
                        .withBoolean("IS_DETECTOR", isDetector)
                        .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                        .navigation();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same line parse as decodeAndOpenSearch, without detector detection or navigation,
     * and needs a non-null result. When no serial is found it returns parseSimpleEntity's result,
     * which may be null.
     */
    public static DeviceEntity parseDeviceEntity(String result) {
        String[] listSeparators = {"\n\r", "\r\n", "\r", "\n"}; // note "\n\r" and "\r\n" must on top of "\n" and "\r"

        String deviceSerialStr = null;
        String veryCodeStr = null;
        String deviceTypeStr = "";

        String newResult = null;
        int startIndex = -1;
        int sepLen = 1;
        for (String separator : listSeparators) {
            if (startIndex == -1) {
                startIndex = result.indexOf(separator);
                if (startIndex > result.length() - 3) {
                    startIndex = -1;
                }
                if (startIndex != -1) {
                    sepLen = separator.length();
                }
            }
        }
        if (startIndex != -1) {
            newResult = result.substring(startIndex + sepLen);
        } else {
            newResult = result;
        }
        //设备序列号
        int serialIndex = -1;
        for (String separator : listSeparators) {
            serialIndex = newResult.indexOf(separator);
            if (serialIndex != -1) {
                deviceSerialStr = newResult.substring(0, serialIndex);
                sepLen = separator.length();
                break;
            }
        }
        if (deviceSerialStr != null && serialIndex != -1 && serialIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(serialIndex + sepLen);
        }
        //验证码
        for (String separator : listSeparators) {
            startIndex = newResult.indexOf(separator);
            if (startIndex != -1) {
                veryCodeStr = newResult.substring(0, startIndex);
                break;
            }
        }
        if (veryCodeStr == null) {
            veryCodeStr = "";
        }
        if (TextUtils.isEmpty(veryCodeStr)) {
            if (newResult.length() == 6) {
                veryCodeStr = newResult;
                newResult = "";
            }
        }

        if (deviceSerialStr != null && startIndex != -1 && startIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(startIndex + sepLen);
        }
        //设备型号
        if (newResult != null && newResult.length() > 0) {
            int typeIndex = -1;
            for (String separator : listSeparators) {
                if (typeIndex == -1) {
                    typeIndex = newResult.indexOf(separator);
                    if (typeIndex != -1) {
                        deviceTypeStr = newResult.substring(0, typeIndex);
                        break;
                    }
                }
            }
            if (typeIndex == -1) {
                deviceTypeStr = newResult;
            }
        }
        // without a separator the remaining text is taken as the serial
        if (serialIndex == -1) {
            deviceSerialStr = newResult;
        }

        if (!TextUtils.isEmpty(deviceTypeStr)) {
            if (deviceTypeStr.indexOf("/") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf("/"));
            }
            if (deviceTypeStr.indexOf(" ") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf(" "));
            }
        }

        LG.d(
                "mSerialNoStr:" + deviceSerialStr + " mSerialVeryCodeStr:"
                        + (TextUtils.isEmpty(veryCodeStr) ? "" : "******") + " deviceType:"
                        + deviceTypeStr);
        if (!TextUtils.isEmpty(deviceSerialStr)) {
            DeviceEntity deviceEntity = new DeviceEntity();
            deviceEntity.setmSerialNoStr(deviceSerialStr);
            deviceEntity.setmSerialVeryCodeStr(veryCodeStr);
            deviceEntity.setDeviceType(deviceTypeStr);
            return deviceEntity;
        } else {
            return parseSimpleEntity(result);
        }
    }

    /**
     * Returns null for null input, for fewer than three fields, or on any exception. CRLF and LFCR
     * pairs are first folded into CR. Text that contains a CR is split on it, and any other text
     * on single spaces, so LF-only text is split on spaces. Example: "SER CODE TYPE extra" gives
     * serial SER, code CODE and type TYPE, and fields past the third are ignored. Consecutive
     * spaces produce empty fields that shift the later ones.
     */
    public static DeviceEntity parseSimpleEntity(String result) {
        if (result == null) {
            return null;
        }
        try {
            result = result.trim();
            result = result.replace("\r\n", "\r");
            result = result.replace("\n\r", "\r");
            String[] items = null;
            if (result.contains("\r")) {
                items = result.split("\r");
            } else {
                items = result.split(" ");
            }
            if (items.length > 2) {
                DeviceEntity entity = new DeviceEntity();
                entity.setmSerialNoStr(items[0].trim());
                entity.setmSerialVeryCodeStr(items[1].trim());
                entity.setDeviceType(items[2].trim());
                return entity;
            }
        } catch (Exception ex) {
            // unparseable input yields null
        }
        return null;
    }


    /**
     * Runs the same line parse, then reads an IMEI from the line after the type. Returns a
     * JSON-serialized HybridRespose with code 1000 whose data holds the parsed fields plus the raw
     * scanned text. When no serial is found it returns an empty string, with no parseSimpleEntity
     * fallback.
     */
    public static String buildDeviceJson(String result) {
        String[] listSeparators = {"\n\r", "\r\n", "\r", "\n"}; // note "\n\r" and "\r\n" must on top of "\n" and "\r"

        String deviceSerialStr = null;
        String veryCodeStr = null;
        String deviceTypeStr = "";

        //IMEI
        String imeiCode = "";

        String newResult = null;
        int startIndex = -1;
        int sepLen = 1;
        for (String separator : listSeparators) {
            if (startIndex == -1) {
                startIndex = result.indexOf(separator);
                if (startIndex > result.length() - 3) {
                    startIndex = -1;
                }
                if (startIndex != -1) {
                    sepLen = separator.length();
                }
            }
        }
        if (startIndex != -1) {
            newResult = result.substring(startIndex + sepLen);
        } else {
            newResult = result;
        }
        //设备序列号
        int serialIndex = -1;
        for (String separator : listSeparators) {
            serialIndex = newResult.indexOf(separator);
            if (serialIndex != -1) {
                deviceSerialStr = newResult.substring(0, serialIndex);
                sepLen = separator.length();
                break;
            }
        }
        if (deviceSerialStr != null && serialIndex != -1 && serialIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(serialIndex + sepLen);
        }
        //验证码
        for (String separator : listSeparators) {
            startIndex = newResult.indexOf(separator);
            if (startIndex != -1) {
                veryCodeStr = newResult.substring(0, startIndex);
                break;
            }
        }
        if (veryCodeStr == null) {
            veryCodeStr = "";
        }
        if (TextUtils.isEmpty(veryCodeStr)) {
            if (newResult.length() == 6) {
                veryCodeStr = newResult;
                newResult = "";
            }
        }

        if (deviceSerialStr != null && startIndex != -1 && startIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(startIndex + sepLen);
        }
        //设备型号
        int typeIndex = -1;
        if (newResult != null && newResult.length() > 0) {
            for (String separator : listSeparators) {
                if (typeIndex == -1) {
                    typeIndex = newResult.indexOf(separator);
                    if (typeIndex != -1) {
                        deviceTypeStr = newResult.substring(0, typeIndex);
                        sepLen = separator.length();
                        break;
                    }
                }
            }
            if (typeIndex == -1) {
                deviceTypeStr = newResult;
            }
        }
        // Steps past the type line so that the IMEI is read from the text that follows it.
        if (deviceSerialStr != null && startIndex != -1 && typeIndex + sepLen <= newResult.length()) {
            newResult = newResult.substring(typeIndex + sepLen);
        }
        //IMEI
        int imeiIndex = -1;
        // The IMEI is the text before the next separator. If no separator follows, imeiCode stays
        // empty even when text remains.
        for (String separator : listSeparators) {
            if (imeiIndex == -1) {
                imeiIndex = newResult.indexOf(separator);
                if (imeiIndex != -1) {
                    imeiCode = newResult.substring(0, imeiIndex);
                    break;
                }
            }
        }

        // without a separator the remaining text is taken as the serial
        if (serialIndex == -1) {
            deviceSerialStr = newResult;
        }

        if (!TextUtils.isEmpty(deviceTypeStr)) {
            if (deviceTypeStr.indexOf("/") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf("/"));
            }
            if (deviceTypeStr.indexOf(" ") > 0) {
                deviceTypeStr = deviceTypeStr.substring(0, deviceTypeStr.indexOf(" "));
            }
        }

        LG.d(
                "mSerialNoStr:" + deviceSerialStr + " mSerialVeryCodeStr:"
                        + (TextUtils.isEmpty(veryCodeStr) ? "" : "******") + " deviceType:"
                        + deviceTypeStr + " imei:" + imeiCode);
        if (!TextUtils.isEmpty(deviceSerialStr)) {
            Gson gson = new Gson();
            DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();
            deviceQrcodeInfo.deviceType = deviceTypeStr;
            deviceQrcodeInfo.mSerialNoStr = deviceSerialStr;
            deviceQrcodeInfo.mSerialVeryCodeStr = veryCodeStr;
            deviceQrcodeInfo.qrString = result;
            deviceQrcodeInfo.imei = imeiCode;
            BaseResponse hybridRespose = new HybridRespose();
            hybridRespose.code = "1000";
            hybridRespose.data = deviceQrcodeInfo;
            return gson.toJson(hybridRespose);
        }
        return "";
    }

    /**
     * Returns false for null. It is applied to both the fifth line and a type from the fallback
     * parse.
     */
    private static boolean isDetectorPrefix(String code) {
        if (code == null) {
            return false;
        }
        return code.startsWith("T0") || code.startsWith("K0");
    }


    /**
     * Returns a new map, empty when the URL has no query. Each &-separated pair takes its key and
     * value from the first two '='-separated pieces, so "a=1=2" maps a to 1. A bare "flag" maps to
     * an empty string, empty pairs are skipped, and a repeated key keeps its last value. Values
     * are not URL-decoded.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> mapRequest = new HashMap<>();
        String strUrlParam = extractQuery(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Needs a non-null url. Returns everything after the first '?' and joins later pieces back
     * with '?', so "p?a=1?b=2" yields "a=1?b=2". With no '?', or a URL of one character or fewer,
     * it returns an empty string, never null. split drops trailing empty pieces, so "p?a=1?"
     * yields "a=1".
     */
    private static String extractQuery(String url) {
        StringBuilder params = new StringBuilder();
        String[] param = url.split("[?]");
        if (url.length() > 1 && param.length > 1) {
            for (int j = 1; j < param.length; j++) {
                params.append(param[j]);
                if (j < param.length && j != param.length - 1) {
                    params.append("?");
                }
            }
        }
        return params.toString();
    }
}
