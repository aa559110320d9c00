/*
 * Collects the crypto helpers used for stored passwords: hex conversion, AES with keys derived
 * from a password string, MD5 and SHA-256 hex digests, and RSA with OAEP padding. The string forms
 * of AES turn the password into a 256-bit key through getRawKey and encrypt in CBC mode with PKCS5
 * padding. They exchange ciphertext as uppercase hex, so toHex and toByte must stay inverse to
 * each other. The string methods catch failures, log them and return null, while the byte-array
 * methods throw to the caller.
 */
package com.ys7.enterprise.linking.sadp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密工具类
 */
public class EncryptUtils {

    /**
     * Digit tables indexed by a 4-bit value from 0 to 15.
     */
    private final static String HEX = "0123456789ABCDEF";

    private final static String LOWER_HEX = "0123456789abcdef";

    private static void appendHex(StringBuffer sb, byte b) {
        // Writes the high nibble, then the low one; the & 0x0f masks off sign extension of
        // negative bytes, e.g. (byte) 0xA7 gives "A7" rather than a negative index.
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    private static void appendLowerHex(StringBuffer sb, byte b) {
        sb.append(LOWER_HEX.charAt((b >> 4) & 0x0f)).append(LOWER_HEX.charAt(b & 0x0f));
    }

    /**
     * Returns a formatted version of the supplied {@code seed}}.
     *
     * @param seed the seed bytes
     * @return formatted seed
     */
    public static String toHex(byte[] seed) {
        // A null array gives an empty string rather than an exception.
        if (seed == null) {
            return "";
        }

        // Two hex digits per byte, so the initial capacity is exact.
        final StringBuffer sb = new StringBuffer(seed.length * 2);
        for (int i = 0; i < seed.length; i++) {
            appendHex(sb, seed[i]);
        }
        return sb.toString();
    }

    /**
     * Returns a formatted version of the supplied {@code seed}}.
     *
     * @param seed the seed bytes
     * @return formatted seed
     */
    public static String toLowerHex(byte[] seed) {
        // Same as toHex, but with lowercase digits.
        if (seed == null) {
            return "";
        }

        final StringBuffer sb = new StringBuffer(seed.length * 2);
        for (int i = 0; i < seed.length; i++) {
            appendLowerHex(sb, seed[i]);
        }
        return sb.toString();
    }

    /**
     * Returns a formatted version of the supplied {@code seed}}.
     *
     * @param seed the seed bytes
     * @return formatted seed
     */
    public static String toHex(String seed) {
        // Encodes the text with the platform default charset before hexing.
        return toHex(seed.getBytes());
    }


    /**
     * * Returns a byte array for the formatted {@code hex}} string.
     *
     * @param hex the {@code String}} version in format of hex
     * @return byte[]
     */
    public static byte[] toByte(String hex) {
        // Reads two characters per byte; a trailing odd character is ignored and a non-hex pair
        // throws NumberFormatException. Either letter case parses, e.g. "0aFF" gives {10, -1}.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            // Parsing as an int and then narrowing maps 255 to -1, matching what toHex wrote.
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        return bytes;
    }

    /**
     * Returns a string for the formatted {@code hex}} string.
     *
     * @param hex the {@code String}} version in format of hex
     * @return String
     */
    @SuppressWarnings("unused")
    public static String fromHex(String hex) {
        // Decodes the bytes with the platform default charset.
        return new String(toByte(hex));
    }


    /**
     * 生成随机数
     */
    @SuppressWarnings("unused")
    public static byte[] generateRandom(int keyLength) {
        // A negative keyLength throws NegativeArraySizeException.
        SecureRandom secureRandom = new SecureRandom();
        byte[] random = new byte[keyLength];
        secureRandom.nextBytes(random);
        return random;
    }


    /**
     * Registers a SHA1PRNG service under the provider name "Crypto", mapped to a class name
     * string; getRawKey uses it on API levels above M and below P.
     */
    public static class CryptoProvider extends Provider {
        /**
         * Creates a Provider and puts parameters
         */
        public CryptoProvider() {
            super("Crypto", 1.0,
                    "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
            put("SecureRandom.SHA1PRNG",
                    "org.apache.harmony.security.provider.crypto" + ".SHA1PRNG_SecureRandomImpl");
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");

        }
    }


    /**
     * * AES
     */
    @SuppressWarnings("unused")
    public static class AES {

        private static final String TAG = "AES";

        @SuppressLint("DeletedProvider")
        public static SecretKey getRawKey(byte[] passwordData) throws Exception {
            // On API P and later the key bytes come straight from InsecureSHA1PRNGKeyDerivator, 32
            // of them for AES-256; the same password always gives the same key, which lets stored
            // values decrypt again later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return new SecretKeySpec(InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(passwordData, 32), "AES");
            } else {
                //按系统版本选择 SHA1PRNG 的提供者，以种子派生 256 位 AES 密钥
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                SecureRandom secureRandom;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    secureRandom = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    secureRandom = SecureRandom.getInstance("SHA1PRNG", "Crypto");
                } else {
                    secureRandom = SecureRandom.getInstance("SHA1PRNG");
                }
                // Seeding before the generator produces any output makes the key depend only on
                // passwordData, so encrypt and decrypt derive the same key.
                secureRandom.setSeed(passwordData);
                keyGenerator.init(256, secureRandom);
                byte[] encoded = keyGenerator.generateKey().getEncoded();
                return new SecretKeySpec(encoded, "AES");
            }
        }

        /**
         * Encrypts a byte array
         */
        private static byte[] encrypt(SecretKey raw, byte[] clear) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is one block (16 bytes for AES) of zeros; decrypt builds the same IV, so the
            // two must change together.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.ENCRYPT_MODE, raw, ivParameterSpec);
            return cipher.doFinal(clear);
        }

        /**
         * Decrypts a byte array
         */
        private static byte[] decrypt(SecretKey raw, byte[] encrypted) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(Cipher.DECRYPT_MODE, raw, ivParameterSpec);

            return cipher.doFinal(encrypted);
        }

        /**
         * Encrypts a byte array
         */
        public static byte[] encrypt(SecretKey raw, byte[] iv, byte[] src) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // An IV longer than 16 bytes is cut to its first 16, e.g. a 32-byte value keeps bytes
            // 0 to 15; a shorter one is passed on unchanged and makes init throw.
            if (iv.length > 16) {
                byte[] ivFix = new byte[16];
                System.arraycopy(iv, 0, ivFix, 0, 16);
                iv = ivFix;
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, raw, ivParameterSpec);
            return cipher.doFinal(src);
        }

        /**
         * Decrypts a byte array
         */
        public static byte[] decrypt(SecretKey raw, byte[] iv, byte[] encrypted) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Same truncation as the encrypt overload, so both sides see the same IV.
            if (iv.length > 16) {
                byte[] ivFix = new byte[16];
                System.arraycopy(iv, 0, ivFix, 0, 16);
                iv = ivFix;
            }
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, raw, ivParameterSpec);

            return cipher.doFinal(encrypted);
        }

        /**
         * Encrypts a byte array
         */
        public static byte[] encrypt(byte[] raw, byte[] iv, byte[] src) throws Exception {
            // raw must be 16, 24 or 32 bytes long, or cipher init throws.
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            return encrypt(skeySpec, iv, src);
        }

        /**
         * Decrypts a byte array
         */
        public static byte[] decrypt(byte[] raw, byte[] iv, byte[] encrypted) throws Exception {
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            return decrypt(skeySpec, iv, encrypted);
        }


        /**
         * Encrypts a String
         *
         */
        public static String encrypt(String pwd, String content) {
            String result = null;
            try {
                // Both strings are turned into bytes with the default charset; any failure,
                // including a null argument, is logged and gives null. A 5-byte content pads to
                // one 16-byte block, which yields 32 hex characters.
                SecretKey rawKey = getRawKey(pwd.getBytes());
                byte[] encrypted = encrypt(rawKey, content.getBytes());
                result = EncryptUtils.toHex(encrypted);

            } catch (Exception e) {
                Log.w(TAG, e);
            }
            return result;
        }

        /**
         * AES解密成字符串
         */
        public static String decrypt(String pwd, String content) {
            byte[] result;
            try {
                SecretKey rawKey = getRawKey(pwd.getBytes());
                // Accepts upper- or lowercase hex; a wrong key or damaged text usually fails the
                // padding check, which ends in null.
                result = decrypt(rawKey, EncryptUtils.toByte(content));
            } catch (Exception e) {
                Log.w(TAG, e);
                return null;
            }
            // Decodes with the default charset, matching encrypt.
            return new String(result);
        }

    }

    @SuppressWarnings("unused")
    public static class MD5 {

        private static final String TAG = "MD5";

        public static String digest(String src) {
            // Null or empty input is returned unchanged; otherwise the 16-byte MD5 becomes 32
            // uppercase hex characters. If MD5 is unavailable, the byte digest is null and toHex
            // turns it into an empty string.
            return TextUtils.isEmpty(src) ? src : EncryptUtils.toHex(digest(src.getBytes()));
        }

        /**
         * * digest method
         *
         */
        public static byte[] digest(byte[] src) {
            if (null == src) {
                return null;
            }
            MessageDigest messageDigest = null;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
                return messageDigest.digest(src);
            } catch (NoSuchAlgorithmException e) {
                Log.w(TAG, e);
            }
            return null;
        }
    }

    @SuppressWarnings("unused")
    public static class SHA256 {

        private static final String TAG = "SHA256";

        public static String digest(String src) {
            // Same rules as MD5.digest; the 32-byte SHA-256 becomes 64 uppercase hex characters,
            // which DevPwdUtil uses as its AES pin.
            return TextUtils.isEmpty(src) ? src : EncryptUtils.toHex(digest(src.getBytes()));
        }

        /**
         * * digest method
         *
         */
        public static byte[] digest(byte[] src) {
            if (null == src) {
                return null;
            }
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
                return messageDigest.digest(src);
            } catch (NoSuchAlgorithmException e) {
                Log.w(TAG, e);
            }
            return null;
        }
    }


    @SuppressWarnings("unused")
    public static class RSA {

        private static final String TAG = "RSA";

        /**
         * Encrypts a byte array
         */
        public static byte[] encrypt(byte[] src, byte[] publicKeyData) throws Exception {
            // 取公钥，生成密钥
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyData);
            // publicKeyData must be an X.509 SubjectPublicKeyInfo encoding.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            // 利用公钥加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // OAEP with SHA-256 limits src to the key size in bytes minus 66, e.g. 190 bytes for a
            // 2048-bit key; longer input throws.
            return cipher.doFinal(src);
        }

        /**
         * Decrypts a byte array
         */
        public static byte[] decrypt(byte[] encrypted, byte[] privateKeyData) throws Exception {
            // 取私钥，生成密钥
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyData);
            // privateKeyData must be PKCS#8-encoded.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
            // 利用私钥解密
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA256AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // Throws if the ciphertext was not produced with the matching public key and the same
            // OAEP setting.
            return cipher.doFinal(encrypted);

        }

        public static KeyPair generateKeyPair(int bitLength) {
            KeyPairGenerator keyPairGenerator;
            try {
                keyPairGenerator = KeyPairGenerator.getInstance("RSA");
                // Only a missing RSA algorithm is caught and turned into null; an unsupported
                // bitLength throws InvalidParameterException to the caller.
                keyPairGenerator.initialize(bitLength);
                return keyPairGenerator.genKeyPair();
            } catch (NoSuchAlgorithmException e) {
                Log.w(TAG, e);
                return null;
            }
        }
    }

}
