/*
 * Parses text scanned from device QR codes, and URL query strings. parseDevice splits the text on
 * line breaks into an optional header, a serial number, a verification code and a device model. It
 * returns a DeviceEntity only when both serial and code are present. parseQuery uses extractQuery
 * to take everything after the first question mark and turns it into key-value pairs.
 */
package com.ys7.enterprise.workbench.utils;

import android.text.TextUtils;

import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.response.DeviceEntity;

import java.util.HashMap;
import java.util.Map;

public class DeviceQrcodeDecoder {

    /**
     * Rejoins the pieces after the first "?", restoring the inner question marks; for example
     * "a?b=1?c" gives "b=1?c". Text without "?" gives "", and split drops trailing empty pieces,
     * so "a?b?" gives "b".
     */
    private static String extractQuery(String url) {
        StringBuilder query = new StringBuilder();
        String temp[] = url.split("[?]");
        // 取第一个问号之后的全部内容
        if (url.length() > 1 && temp.length > 1) {
            for (int i = 1; i < temp.length; i++) {
                query.append(temp[i]);
                if (i < temp.length
                        && i != temp.length - 1
                ) {
                    // Puts a question mark back between pieces, but not after the last one.
                    query.append("?");
                }
            }
        }
        return query.toString();
    }

    /**
     * 按换行符拆分二维码文本，依次解析出序列号、验证码和设备型号；
     * 序列号或验证码为空时返回 null
     */
    public static DeviceEntity parseDevice(String qrText) {

        // Two-character sequences come before the lone \r and \n, so a CRLF pair is consumed as
        // one separator.
        String separates[] = new String[]{
                "\n\r", "\r\n", "\r", "\n"
        };

        //对于收到了找不到任何一个分隔符的情况，截断处为-1
        int paramBegin = -1;
        int paramSeparateLength = 1;
        // Picks the first separator in array order that occurs anywhere in the text, not the one
        // at the earliest position.
        for (String separate : separates) {
            // The first line is skipped as a header only if a separator lies at least 3 characters
            // before the end. Otherwise the whole text is parsed. qrText must not be null.
            if (paramBegin == -1) {
                // Example: for "HDR\nSN\nABCDEF\nTYPE" the \n at index 3 is found, and rest
                // becomes "SN\nABCDEF\nTYPE".
                paramBegin = qrText.indexOf(separate);
                if (paramBegin > qrText.length() - 3) {
                    paramBegin = -1;//甄别到了结尾了
                }
                if (paramBegin != -1)
                    paramSeparateLength = separate.length();
            }
        }
        //如果没有找到分隔符则整体识别，否则从分隔符后面起识别
        String rest = paramBegin != -1 ? qrText.substring(paramBegin + paramSeparateLength) : qrText;

        String mSerialNoStr = "";
        String mSerialVeryCodeStr = "";
        String mDeviceTypeStr = "";

        // 第一个分隔符之前为序列号
        int separatePointer = -1;
        for (String separate : separates) {
            separatePointer = rest.indexOf(separate);
            if (separatePointer != -1) {
                mSerialNoStr = rest.substring(0, separatePointer);
                // The length stored here is also used to cut after the code below, so the code
                // separator is assumed to be as long as the serial separator.
                paramSeparateLength = separate.length();
                break;
            }
        }

        if (separatePointer != -1 && separatePointer + paramSeparateLength <= rest.length()) {
            //如果检测到了分隔符，并且分隔符所占字符数未超过总大小，则正常截断
            rest = rest.substring(separatePointer + paramSeparateLength);
        }

        // 下一段为验证码
        int codePointer = -1;
        for (String separate : separates) {
            codePointer = rest.indexOf(separate);
            if (codePointer != -1) {
                mSerialVeryCodeStr = rest.substring(0, codePointer);
                break;
            }
        }

        // A last segment of exactly six characters with no separator after it becomes the code;
        // for example, rest "ABCDEF" becomes the code and rest empties.
        if (TextUtils.isEmpty(mSerialVeryCodeStr) && rest.length() == 6) {
            mSerialVeryCodeStr = rest;
            rest = "";
        }

        if (codePointer != -1 && codePointer + paramSeparateLength <= rest.length()) {
            //如果检测到了分隔符，并且分隔符所占字符数未超过总大小，则正常截断
            rest = rest.substring(codePointer + paramSeparateLength);
        }

        // 剩余部分为设备型号
        if (rest != null && rest.length() > 0) {
            int typePointer = -1;
            for (String separate : separates) {
                typePointer = rest.indexOf(separate);
                if (typePointer != -1) {
                    mDeviceTypeStr = rest.substring(0, typePointer);
                    break;
                }
            }
            // With no further separator, the whole remainder becomes the model, e.g. "TYPE" in the
            // example above.
            if (typePointer == -1)
                mDeviceTypeStr = rest;
        }

        // 没有找到分隔符时，剩余内容整体作为序列号
        if (separatePointer == -1) {
            // In this case the serial takes the same leftover text that was just assigned to the
            // model.
            mSerialNoStr = rest;
        }

        // Keeps only the text before the first slash, then before the first space; "CS-C6 V2/ABC"
        // becomes "CS-C6 V2" and then "CS-C6". A separator at index 0 is left in place because the
        // checks need a position above 0.
        if (!TextUtils.isEmpty(mDeviceTypeStr)) {//型号再切一次
            int tph = mDeviceTypeStr.indexOf("/");
            if (tph > 0) {
                mDeviceTypeStr = mDeviceTypeStr.substring(0, tph);
            }

            int spa = mDeviceTypeStr.indexOf(" ");
            if (spa > 0) {
                mDeviceTypeStr = mDeviceTypeStr.substring(0, spa);
            }
        }

        LG.d("mSerialNoStr:" + mSerialNoStr + " mSerialVeryCodeStr:" + mSerialVeryCodeStr
                + " deviceType:" + mDeviceTypeStr);
        // Returns null when either the serial or the code is empty; the model may be empty.
        if (!TextUtils.isEmpty(mSerialNoStr) && !TextUtils.isEmpty(mSerialVeryCodeStr)) {
            DeviceEntity entity = new DeviceEntity();
            entity.setmSerialNoStr(mSerialNoStr);
            entity.setmSerialVeryCodeStr(mSerialVeryCodeStr);
            entity.setDeviceType(mDeviceTypeStr);
            return entity;
        }
        return null;
    }

    public static Map<String, String> parseQuery(String url) {
        Map<String, String> parms = new HashMap<String, String>();
        String query = extractQuery(url);
        if (query == null) {
            return parms;
        }

        // 分割成数组
        String[] params = query.split("[&]");
        // Duplicate keys keep the last value, since later puts overwrite earlier ones.
        for (String param : params) {
            // Splitting on "=" uses only the first two parts, so "k=a=b" maps k to a.
            String[] sparam = param.split("[=]");
            if (sparam.length > 1) {
                parms.put(sparam[0], sparam[1]);
            } else {
                // A bare key such as "flag" or "flag=" maps to an empty string; empty segments
                // from "&&" or an empty query are skipped.
                if (!sparam[0].isEmpty()) {
                    parms.put(sparam[0], "");
                }
            }
        }
        return parms;
    }
}
