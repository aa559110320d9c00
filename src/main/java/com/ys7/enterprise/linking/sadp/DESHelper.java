/*
 * Encrypts and decrypts strings with DES using a key made from the bytes of a password, with
 * Base64 wrappers that turn the cipher bytes into text and back. decryptWithBase64 undoes
 * encrytWithBase64 when given the same password. Each layer reports failure by its return value
 * instead of throwing.
 */
package com.ys7.enterprise.linking.sadp;

import android.util.Log;

import com.videogo.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密
 *
 */
public class DESHelper {

    /**
     * 加密
     */
    public static byte[] encryt(String datasource, String password) {
        try {
            SecureRandom random = new SecureRandom();
            // DESKeySpec uses the first 8 bytes of the password and throws when there are fewer,
            // so a password such as "abc" ends in the catch below.
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            //创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(desKey);
            //Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");
            //用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey, random);
            //现在，获取数据并加密
            //正式执行加密操作
            return cipher.doFinal(datasource.getBytes());
        } catch (Throwable e) {
            Log.e("DES", "encryt string error. + String:" + e.getLocalizedMessage());
        }
        // Any failure, including a short key or an unavailable algorithm, gives an empty array
        // rather than null, so encrytWithBase64 still has something to encode.
        return new byte[0];
    }

    /**
     * 解密
     */
    public static String decrypt(byte[] src, String password) {
        try {
            SecureRandom random = new SecureRandom();
            // 创建一个DESKeySpec对象
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            // 创建一个密匙工厂
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // 将DESKeySpec对象转换成SecretKey对象
            SecretKey securekey = keyFactory.generateSecret(desKey);
            // Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey, random);
            // 真正开始解密操作
            return new String(cipher.doFinal(src));
        } catch (Throwable e) {
            Log.e("DES", "encryt string error. + String:" + e.getLocalizedMessage());
            // Decryption reports failure as null, unlike encryt's empty array; a wrong password or
            // damaged input can end here.
            return null;
        }
    }

    public static String encrytWithBase64(String datasource, String password) {
        // Null inputs return null before any key is built; a non-null but too short password still
        // reaches encryt and yields the encoding of an empty array.
        if (datasource != null && password != null) {
            return Base64.encode(encryt(datasource, password));
        } else {
            return null;
        }
    }

    public static String decryptWithBase64(String src, String password) {
        if (src != null && password != null) {
            return decrypt(Base64.decode(src), password);
        } else {
            return null;
        }
    }

}
