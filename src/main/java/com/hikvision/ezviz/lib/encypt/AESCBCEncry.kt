/*
 * Wraps the JCE AES/CBC/NoPadding cipher. encrypt zero-fills the message to a whole number of
 * 16-byte blocks before encrypting. decrypt keeps only the bytes before the first zero byte of the
 * decrypted output. Both go through one private helper that builds a new Cipher on every call, so
 * no state is shared between calls.
 */
package com.hikvision.ezviz.lib.encypt

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/NoPadding加解密算法，必须自己填充数据至16的倍数，然后加密。
 *
 */
object AESCBCEncry {

    private const val AES_CBS_PADDING = "AES/CBC/NoPadding"
    private const val ALGORITHM = "AES"

    @Throws(Exception::class)
    private fun encryptDecrypt(mode: Int, key: ByteArray, iv: ByteArray, message: ByteArray): ByteArray {
        //NoPadding下，数据填充要自定义，只能原样填充 0
        val cipher = Cipher.getInstance(AES_CBS_PADDING)
        val secretKey = SecretKeySpec(key, ALGORITHM)
        val ivSpec = IvParameterSpec(iv) //初始偏移向量，iv大小要等于分组大小
        cipher.init(mode, secretKey, ivSpec)
        return cipher.doFinal(message)
    }

    /**
     * 解密
     *
     */
    @Throws(Exception::class)
    fun decrypt(key: ByteArray, IV: ByteArray, message: ByteArray): ByteArray {
        val decrypt = encryptDecrypt(Cipher.DECRYPT_MODE, key, IV, message)
        return getValidByte(decrypt)
    }

    /**
     * 加密
     *
     */
    @Throws(Exception::class)
    fun encrypt(key: ByteArray, IV: ByteArray, message: ByteArray): ByteArray {
        val len = message.size
        // At least one extra block is always added: a 5-byte message becomes 16 bytes, and a
        // 16-byte message becomes 16/16+1=2 blocks, that is 32 bytes.
        val realBlockNum = len / 16 + 1
        val paddInfoLen = realBlockNum * 16
        val paddInfo = ByteArray(paddInfoLen)

        //填充0
        for (i in 0 until paddInfoLen) {
            if (i < len) {
                paddInfo[i] = message[i]
            } else {
                paddInfo[i] = 0x00
            }
        }
        // The padded length is always a multiple of 16, which NoPadding mode needs for doFinal to
        // succeed.
        return encryptDecrypt(Cipher.ENCRYPT_MODE, key, IV, paddInfo)
    }

    /**
     * 解密后返回的数据填充的是0，所以取有效数据
     *
     */
    fun getValidByte(byteArray: ByteArray): ByteArray {
        var count = 0
        val len = byteArray.size
        for (i in 0 until len) {
            // The scan stops at the first zero byte. Plaintext that holds a zero byte is therefore
            // cut short there, and output starting with zero gives an empty array.
            if (byteArray[i] == 0.toByte() && byteArray[i] == 0.toByte()) {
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
