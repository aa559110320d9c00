// Stand-in for the vendor device-hotspot library (com.hikvision.ezviz.pub.YsApManager). The devices are those of the
// stand-in LAN (stubs/native/sadp.c's list: $SADP_DEVICES, else sadp-devices.txt in jna.library.path), found by ip and
// HTTP port: a device takes a new verify code (written back as the line's 11th field) when the admin password is its
// password and the code has 6 to 12 letters or digits; a wrong or empty password fails with -999, a device not on the
// LAN with -1. encryptAES128 does real AES with a key made from the challenge.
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
        java.nio.file.Path lan = java.nio.file.Paths.get(System.getenv("SADP_DEVICES") != null ? System.getenv("SADP_DEVICES")
                : System.getProperty("jna.library.path", "target/native") + "/sadp-devices.txt");
        try {
            java.util.List<String> lines = java.nio.file.Files.readAllLines(lan);
            for (int i = 0; i < lines.size(); i++) {
                // serial mac ipv4 mask gateway port httpPort active|inactive password dhcp [verifyCode]
                String[] f = lines.get(i).trim().split("\\s+");
                if (lines.get(i).startsWith("#") || f.length < 10 || info.getIpPort() == null
                        || !f[2].equals(info.getIpPort().ip) || !f[6].equals(String.valueOf(info.getIpPort().port))) {
                    continue;
                }
                if (password == null || !password.equals(f[8])) {
                    callback.onFailed(-999, null, info, "operationCode");
                } else if (verifyCode == null || !verifyCode.matches("[A-Za-z0-9]{6,12}")) {
                    callback.onFailed(6, null, info, "operationCode");
                } else {
                    lines.set(i, String.join(" ", Arrays.copyOf(f, 10)) + " " + verifyCode);
                    java.nio.file.Files.write(lan, lines);
                    callback.onSuccess(info, "operationCode");
                }
                return;
            }
        } catch (java.io.IOException e) {
            callback.onFailed(-1, e, info, "operationCode");
            return;
        }
        callback.onFailed(-1, null, info, "operationCode");
    }

    public String encryptAES128(String plain, String challenge, String privateKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (challenge + privateKey).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
