/*
 * Converts byte arrays to and from lowercase hexadecimal text, and trims a byte array at its first
 * zero byte; the functions are stateless.
 */
package com.hikvision.ezviz.lib.lang

object ByteArrayUtil {
    /**
     * byte数组转16进制字符串
     */
    fun byte2Hex(bytes: ByteArray): String {
        val sb = StringBuffer()
        var tmp: String
        for (b in bytes) {
            // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes "ff" and not
            // "ffffffff"; values below 16 get a leading zero, e.g. 10 becomes "0a".
            tmp = Integer.toHexString(0xFF and b.toInt())
            if (tmp.length == 1) {
                sb.append("0")
            }
            sb.append(tmp)
        }
        return sb.toString()
    }

    /**
     * 16进制字符换转byte数组
     */
    fun hex2Byte(hexStr: String): ByteArray {
        // With an odd-length string the last character is ignored; a non-hex pair makes parseInt
        // throw NumberFormatException.
        val result = ByteArray(hexStr.length / 2)
        for (i in result.indices) {
            val byteHex = hexStr.substring(2 * i, 2 * i + 2)
            val value = Integer.parseInt(byteHex, 16)
            // toByte keeps the low 8 bits, so "ff" (255) is stored as -1.
            result[i] = value.toByte()
        }
        return result
    }

    /**
     * 取数组前缀有效字节
     */
    fun getValidByte(byteArray: ByteArray?): ByteArray {
        if (byteArray == null) {
            return ByteArray(0)
        }
        var count = 0
        val len = byteArray.size
        for (i in 0 until len) {
            if (byteArray[i] == '\u0000'.toByte()) {
                break
            }
            count++
        }
        if (count == 0) {
            return ByteArray(0)
        }
        val validByte = ByteArray(count)
        System.arraycopy(byteArray, 0, validByte, 0, count)
        return validByte
    }
}
