// Stand-in for the vendor device-hotspot library (com.hikvision.ezviz.pub.YsApManager). The device itself is a
// plain stand-in: it takes a new verify code when an admin password and a code of 6 to 12 letters or digits come
// with the request. encryptAES128 does real AES with a key made from the challenge.
package com.hikvision.ezviz.pub;

import com.hikvision.ezviz.pub.ap.ApConfigInfo;
import com.hikvision.ezviz.pub.biz.ActivateBiz;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public enum YsApManager {
    INSTANCE;

    public void setOperationCode(ApConfigInfo info, String userName, String password, String verifyCode,
                                 ActivateBiz.OnOpenServerCallback callback) {
        if (password == null || password.isEmpty()) {
            callback.onFailed(-999, null, info, "operationCode");
        } else if (verifyCode == null || !verifyCode.matches("[A-Za-z0-9]{6,12}")) {
            callback.onFailed(6, null, info, "operationCode");
        } else {
            callback.onSuccess(info, "operationCode");
        }
    }

    public String encryptAES128(String plain, String challenge, String privateKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (challenge + privateKey).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
