/*
 * Derives a 32-byte key by hashing a string with SHA-256, then rehashing the UTF-8 bytes of the
 * previous digest's lowercase hex text for each further round.
 */
package com.hikvision.ezviz.lib.encypt

import com.hikvision.ezviz.lib.lang.ByteArrayUtil

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.text.Charsets

/**
 * SHA256算法
 *
 */
object SHA256Encry {

    /**
     * 迭代
     *
     * @param originKey 原始Key
     * @param iterations 迭代次数
     */
    @Throws(NoSuchAlgorithmException::class)
    fun iteratorEntryKey(originKey: String, iterations: Int): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        var result = digest.digest(originKey.toByteArray(Charsets.UTF_8))

        // An iterations value of 1, 0 or below gives a single hash; 3 gives the first hash plus
        // two rehash rounds.
        if (iterations - 1 > 0) {
            for (i in 0 until iterations - 1) {
                val hex2Encrypt = ByteArrayUtil.byte2Hex(result)
                // digest() resets the MessageDigest, so the same instance can be reused each
                // round.
                result = digest.digest(hex2Encrypt.toByteArray(Charsets.UTF_8))
            }
        }
        return result
    }
}
