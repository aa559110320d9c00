/*
 * Produces a persistent device identifier and checks runtime permissions for this process.
 * getSaasHardwareCodeFromware returns a code cached in MMKV, and otherwise derives one through
 * getHardwareCodeFromware and stores it. getHardwareCodeFromware first looks for a cached code in
 * MMKV, then in SPUtil, copying a hit into MMKV. Only when both are empty does it hash the Android
 * ID together with a fixed constant. If the result matches an entry in sHardwareCodes, it mixes in
 * the installation id. Each method writes its result back, so later calls return the stored value
 * without recomputing it.
 */
package com.ys7.enterprise.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.Installation;
import com.ys7.enterprise.tools.MD5Util;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.tools.StringUtils;

import java.util.UUID;

public class HardwareUtil {

    // A code found in the known list of shared codes is not unique
    private static boolean isHardwareCodeUnique(String code) {
        // Scans the whole array and returns false at the first case-insensitive match, so a code
        // is unique only if it equals none of the listed codes.
        int i = 0;
        while (i < sHardwareCodes.length) {
            if (!sHardwareCodes[i].equalsIgnoreCase(code)) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    @Deprecated
    public static String getHardwareCodeFromware() {
        // MMKV is checked before SPUtil under the same key, so a value already in MMKV wins even
        // if SPUtil holds a different one.
        String code = MMKVUtil.getInstance().getString("KEY_HARD_WARE_CODE_2_1", null);
        if (!TextUtils.isEmpty(code)) {
            LG.e("getHardwareCodeFromware==MMKVUtil==cached code:" + code);
            return code;
        }

        String spCode = SPUtil.getString("KEY_HARD_WARE_CODE_2_1", null);
        if (!TextUtils.isEmpty(spCode)) {
            LG.e("getHardwareCodeFromware==SPUtil==cached code:" + spCode);
            // Copies the SPUtil value into MMKV so the next call is answered by the first branch.
            MMKVUtil.getInstance().putString("KEY_HARD_WARE_CODE_2_1", spCode).apply();
            return spCode;
        }

        // Each source is hashed on its own before the two digests are concatenated and hashed
        // again into the final code.
        String deviceId = getAndroidID(YsCoreSDK.getInstance().getContext());
        LG.d("deviceId:" + deviceId);
        deviceId = MD5Util.md5Hex(deviceId);
        LG.d("deviceId:" + deviceId);
        String wifiMac = "0000000000000000";
        LG.d("0000000000000000");
        wifiMac = MD5Util.md5Hex(wifiMac);
        LG.d(wifiMac);
        StringBuffer fullId = new StringBuffer();
        fullId.append(deviceId).append(wifiMac);
        code = MD5Util.md5Hex(fullId.toString());
        // When the derived code matches a listed shared code, the installation id is appended to
        // the same buffer. Devices that would otherwise get that identical code then end up with
        // different values.
        if (!isHardwareCodeUnique(code)) {
            fullId.append(Installation.getInstallationId(YsCoreSDK.getInstance().getContext()));
            code = MD5Util.md5Hex(fullId.toString());
        }
        // The derived code is written only to MMKV, never to SPUtil.
        MMKVUtil.getInstance().putString("KEY_HARD_WARE_CODE_2_1", code).apply();
        return code;
    }

    public static String getSaasHardwareCodeFromware() {
        String uuid = MMKVUtil.getInstance().getString("SaasHardwareCodeFromware", null);
        if (StringUtils.isEmpty(uuid)) {
            // 立即保存，如果获取失败，保存随机UUID
            String hardwareCode = getHardwareCodeFromware();
            // An empty derived code is replaced by a random UUID. That UUID is saved at once, so
            // every later call returns it rather than a new one.
            if (StringUtils.isEmpty(hardwareCode)) {
                uuid = UUID.randomUUID().toString();
            } else {
                uuid = hardwareCode;
            }
            MMKVUtil.getInstance().putString("SaasHardwareCodeFromware", uuid).apply();
        }
        return uuid;
    }

    /**
     * Codes that isHardwareCodeUnique treats as not unique. A derived code matching any of them is
     * rebuilt with the installation id.
     */
    private static final String[] sHardwareCodes = new String[]{
            "70b3ef8c687401763eb3701d13551da3", "a0af25ea9cca2a78f6f09770668713f8",
            "2ed20c5439a3537b36dbc3f65fb40bb1", "309aaacc676cab57e08edff202997b85",
            "b99834bc19bbad24580b3adfa04fb947", "5c16c5a981d50f754a7a290c0c950a52",
            "3c113b58e26a6dc708c50bb57bff9c31", "8edf4128562283e898efca2facfc0349",
            "463c2de3ce74b3b4bb9e337284a5dc95", "018848aeb64e6fb8c461fb0be79cf867",
            "7f9e2c84e821090db5447c273e84a494", "c8b832d2677d523d5948f7a5b3787023",
            "d5d7dff982f9dd70304a87f75c04c97f", "34cbeec7a5552b1de3265cdeec5922ed",
            "7f79739cc33e61100f859aec53d099ed", "597cf3a8d6ae739637914fe50fb5ce85",
            "f70749ce6121c08c0b0e30a8c2d2768f", "48a35b921d66c35d825c333cc4b751a1",
            "fc27b2cc9e466500af88471652b6d326", "7e7b35c6e953bd340bca0d90c6f71a11",
            "7947ea7a35a022b653811785309b0648", "00f12a2b198426dfbce7db9eb50250df",
            "7ba2a06d685ceb4e19a4c71681680d73", "4f9c52e31b14c2e75b262847966e8e9b",
            "70d661ec9623ade8ffc628685230f949", "fa5abbea8c88acd7363a0ccad8b433c7",
            "7adf2a86059a18f58c17569f7f90a1e8", "38fd17539b34a7a29354d0961a3ae02a",
            "f6c506ad4310d4f8582322d0ce5ddac0", "78fec5337f8e78b89f0d2d71115e1b89",
            "d054da329fecbbe7a73804829c713eca", "929ec8cc6e6a01997bf40f030eaf9129",
            "f625470d6f99d0b3dd4f3393a7f44115", "462efd8ae68132b4c85fa8a808c529b9",
            "ce5bba832ab751ed8e828f19ecf0a9e5", "2cdba23e6fa884d24783884fa287d9aa",
            "89ddc560a74b88ecf6b33fa4c635d3fb", "07c77f26ed1b7656e45ff57ad179e02d",
            "8e5e996d58070d61d7267f24f78e72b8", "cbd0d21e1a918d1fdcced310918314e7",
            "780218f32d62642edc4f7fc6ed5ee79b", "c8bc3e5de87aba24951f9fefd95a1372",
            "2985a37b5f27500606ad67ca7e8bf1e8", "bbbf25ffd0c1a3ad711bbae93c32adc4",
            "18a7a7b04575dd84998f44ee3fded048", "c4528a667c1a25baabf39208ff0e3fee",
            "2fed41e53ef4033e2c6c5c7ae995d1ef", "ad9212edb08271509c5679b79b52db2a",
            "0efaf840111b6d61e00fd1f00e744003", "c5e89e9227767c3923fcacaf47080677",
            "74b45bec67843f6b0adcfabacca29b25", "becb3c43c2943a0bde3e9d9c0dda7077",
            "996b232e5eab9ac38f0a047c2641e5fd", "af46dd8747ccda93c690926effcc3356",
            "2b02afeaa641ebb7a50cc4f1b1aac0bb", "8d8537e22b1661739d23c92ea8b386d6",
            "05f2f8346271f70411895f5041f37261", "ae81a10d3731a3d33f07b2c18b444623",
            "4ae709fc86158d1ad050bce254776611", "225578fe3a755052bba0c84e220792d3",
            "7a2196392d6c838503f05dc4fe3a3642", "33b1601a8d81cabd199404e623770106",
            "6520c74c4af26e108b869fa004e75332", "ccd2aa7a37e597597b964c4643dcef1c",
            "77dbe49b80b50ac7b6d1caa1821fcb2d", "c98bc838d39fc357ea706531feb4686b",
            "08c9b3b457d8514e49082bc5b3789153", "9abe2cd5be3505c2d280bb984d984a1f",
            "ad6c982f0405fd7ba128a96355e8910e", "e69e30050989b30b5b1561e451dc6a21"
    };

    /**
     * Returns true if this process has been granted the permission,
     * false if not or if the check fails.
     */
    public static boolean checkSelfPermission(String permission){
        try {
            // A null permission throws inside the try, so it is caught like any other failure and
            // the method returns false.
            if (permission == null) {
                throw new IllegalArgumentException("permission is null");
            }
            // Checks against this process's own pid and uid rather than a caller's.
            int result = YsCoreSDK.getInstance().getContext().checkPermission(permission, Process.myPid(),
                    Process.myUid());
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 获取安卓设备唯一硬件id
     */
    private static String getAndroidID(Context context) {
        // Reads Settings.Secure.ANDROID_ID through PrivacyMethod instead of querying the content
        // resolver directly.
        return PrivacyMethod.getSystemString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
