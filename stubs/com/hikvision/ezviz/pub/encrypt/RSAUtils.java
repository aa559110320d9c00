// Stand-in for the vendor library's RSA helper (com.hikvision.ezviz.pub.encrypt.RSAUtils): a 2048-bit key pair
// from java.security.
package com.hikvision.ezviz.pub.encrypt;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class RSAUtils {
    private static final String PUBLIC_KEY = "RSAPublicKey";
    private static final String PRIVATE_KEY = "RSAPrivateKey";

    public static Map<String, Object> genKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put(PUBLIC_KEY, pair.getPublic());
        keyMap.put(PRIVATE_KEY, pair.getPrivate());
        return keyMap;
    }

    public static byte[] getPublicKeyBytes(Map<String, Object> keyMap) {
        return ((PublicKey) keyMap.get(PUBLIC_KEY)).getEncoded();
    }

    public static String getPrivateKey(Map<String, Object> keyMap) {
        return Base64.getEncoder().encodeToString(((PrivateKey) keyMap.get(PRIVATE_KEY)).getEncoded());
    }
}
