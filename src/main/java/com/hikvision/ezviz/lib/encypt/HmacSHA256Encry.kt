/*
 * Computes an HMAC-SHA256 tag over the UTF-8 bytes of a string with a raw key, returning 32 bytes;
 * a new Mac instance is created per call.
 */
package com.hikvision.ezviz.lib.encypt

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

/**
 * HmacSHA256算法
 *
 */
object HmacSHA256Encry {

    private const val ALGORITHM = "HmacSHA256"

    @Throws(Exception::class)
    fun encode(key: ByteArray, data: String): ByteArray {
        val bytes = data.toByteArray(Charsets.UTF_8)

        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(key, ALGORITHM))
        return mac.doFinal(bytes)
    }
}
