package com.hikvision.ezviz.lib.encypt;

/**
 * Base64编码（标准字母表，带填充，不换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
