/*
 * Stores, reads, migrates and deletes device passwords for the signed-in user, along with a few
 * related per-device and per-account values. Each password sits in one of two per-user
 * SecuritySpace stores, one for safe-mode passwords and one for verify codes. Its key is PREFIX
 * plus the device serial, and its value is AES-encrypted with a pin derived from the account. When
 * a new-store entry is empty, reads fall back to legacy SharedPreferences files of the same names,
 * whose values use the hardware device key, or DES under the bare serial. A value found there is
 * re-saved to the new store and the legacy prefixed entry removed. Saves post a DeviceDecryptEvent
 * when the stored password changes.
 */
package com.ys7.enterprise.linking.sadp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.util.LocalInfo;
import com.ys7.enterprise.core.event.DeviceDecryptEvent;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DevPwdUtil {
    private static final String TAG = "DevPwdUtil";
    /**
     * Marks password entries in both the legacy and new stores; the getAll readers filter on it,
     * so other keys in the same stores, such as VTDU tokens or cover modes, stay out of their
     * results.
     */
    private static final String PREFIX = "Encrypt-";
    /**
     * Store name shared by all accounts; entries are told apart by PREFIX plus the user name.
     */
    public static final String LAN_DEVICE_SPACE = "lan_device_space";  // 设备密码
    /**
     * Store name that is also not per-user; it holds one boolean per account name.
     */
    public static final String LAST_LOGIN_STATUS = "LAST_LOGIN_STATUS"; //上次登陆状态保存

    /**
     * Removes only the entries in the two new SecuritySpace stores; the legacy SharedPreferences
     * files are left as they are.
     */
    public static void delPwd(Context context, String deviceSerial) {
        delSafeModePwd(context, deviceSerial);
        delVerifyCodePwd(context, deviceSerial);
    }

    private static void delSafeModePwd(Context context, String deviceSerial) {
        // The store name joins the current global user name with a suffix, so each signed-in user
        // gets separate stores; the legacy SharedPreferences files reuse the same names.
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfosafemode");
        securitySpace.remove(PREFIX + deviceSerial);
    }

    private static void delVerifyCodePwd(Context context, String deviceSerial) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfo");
        securitySpace.remove(PREFIX + deviceSerial);
    }

    /**
     * 获取老版本密码
     */
    private static Map<String, String> getAllOldSafeModePwd(Context context) {
        Map<String, String> result = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(MMKVUtil.getGlobalUserName() + "_devinfosafemode", Context.MODE_PRIVATE);
        Map<String, ?> all = sharedPreferences.getAll();
        // Legacy prefixed values are AES-encrypted with the hardware device key rather than the
        // account pin.
        String deviceKey = HardwareUtil.getDeviceKey();
        for (Map.Entry<String, ?> item : all.entrySet()) {
            // Only String values under prefixed keys are read; DES entries stored under the bare
            // serial are skipped here and are converted only by getOldSafeModePwd.
            if (item.getValue() instanceof String && item.getKey().startsWith(PREFIX)) {
                // Stripping the prefix recovers the serial, e.g. "Encrypt-ABC" maps to "ABC"; a
                // value that fails to decrypt is stored as null, because AES.decrypt returns null
                // on error.
                result.put(item.getKey().replaceFirst(PREFIX, ""), EncryptUtils.AES.decrypt(deviceKey, (String) item.getValue()));
            }
        }
        return result;
    }

    /**
     * 获取老版本密码
     */
    private static Map<String, String> getAllOldVerifyCodePwd(Context context) {
        Map<String, String> result = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(MMKVUtil.getGlobalUserName() + "_devinfo", Context.MODE_PRIVATE);
        Map<String, ?> all = sharedPreferences.getAll();
        String deviceKey = HardwareUtil.getDeviceKey();
        for (Map.Entry<String, ?> item : all.entrySet()) {
            // Same filtering and decryption as the safe-mode reader, applied to the legacy
            // verify-code file.
            if (item.getValue() instanceof String && item.getKey().startsWith(PREFIX)) {
                result.put(item.getKey().replaceFirst(PREFIX, ""), EncryptUtils.AES.decrypt(deviceKey, (String) item.getValue()));
            }
        }
        return result;
    }

    /**
     * 获取全部密码
     */
    public static Map<String, String> getAllPwd(Context context) {
        // The four sources are merged in a fixed order and putAll overwrites equal serials, so the
        // later source wins: a serial with "a" in the legacy safe-mode file and "b" in the new
        // verify-code store ends up as "b". Unlike getPwd, nothing is migrated here.
        Map<String, String> result = new HashMap<>();

        Map<String, String> oldSafeModePwd = getAllOldSafeModePwd(context);
        result.putAll(oldSafeModePwd);

        Map<String, String> oldVerifyCodePwd = getAllOldVerifyCodePwd(context);
        result.putAll(oldVerifyCodePwd);

        Map<String, String> safeModePwd = getAllSafeModePwd();
        result.putAll(safeModePwd);

        Map<String, String> verifyCodePwd = getAllVerifyCodePwd();
        result.putAll(verifyCodePwd);

        return result;
    }

    /**
     * 获取安全模式密码
     */
    private static Map<String, String> getAllSafeModePwd() {
        Map<String, String> result = new HashMap<>();
        // Uses the application context from LocalInfo, not a caller-supplied one.
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), MMKVUtil.getGlobalUserName() + "_devinfosafemode");
        // The pin is the uppercase hex SHA-256 of the account string repeated twice; every
        // new-store read and write derives it the same way, so changing it in one place would
        // leave existing entries undecryptable.
        String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
        String[] allKeys = securitySpace.getAllKeys();
        // A null key array is treated as an empty store.
        if (allKeys != null) {
            for (String key : allKeys) {
                String value = securitySpace.getString(key, "");
                if (key.startsWith(PREFIX)) {
                    result.put(key.replaceFirst(PREFIX, ""), EncryptUtils.AES.decrypt(pin, value));
                }
            }
        }
        return result;
    }

    /**
     * 获取验证码
     */
    private static Map<String, String> getAllVerifyCodePwd() {
        Map<String, String> result = new HashMap<>();
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), MMKVUtil.getGlobalUserName() + "_devinfo");
        String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
        if (securitySpace.getAllKeys() != null) {
            for (String key : securitySpace.getAllKeys()) {
                String value = securitySpace.getString(key, "");
                // This store also holds VTDU tokens and cover-mode ints; the prefix check keeps
                // them out of the result.
                if (key.startsWith(PREFIX)) {
                    result.put(key.replaceFirst(PREFIX, ""), EncryptUtils.AES.decrypt(pin, value));
                }
            }
        }
        return result;
    }

    /**
     * 获取印记
     *
     * @param userName 区分不同账号
     */
    public static String getLanDevicePassword(String userName) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), LAN_DEVICE_SPACE);
        // Returned exactly as saved, with no decryption; null when nothing is stored for that user
        // name.
        return securitySpace.getString(PREFIX + userName, null);
    }

    /**
     * 获取上次登陆状态
     *
     * @param name 区分不同账号
     * @return boolean
     */
     public static boolean getLastLoginStatus(String name) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), LAST_LOGIN_STATUS);
        // False when nothing was ever saved for the name.
        return securitySpace.getBoolean(PREFIX + name, false);
     }

    /**
     * 获取老版本安全模式密码
     */
    private static String getOldSafeModePwd(Context context, String deviceSerial) {
        String result;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MMKVUtil.getGlobalUserName() + "_devinfosafemode", Context.MODE_PRIVATE);
        // Two legacy formats may exist: DES under the bare serial key, and AES with the device key
        // under the prefixed key.
        String oldData = sharedPreferences.getString(deviceSerial, null);
        String newData = sharedPreferences.getString(PREFIX + deviceSerial, null);
        //优先处理 DES 存储
        if (!TextUtils.isEmpty(oldData)) {
            // A DES value is converted in place: the bare key is removed and the value rewritten
            // in the AES device-key format, so the next read takes the else-if branch.
            result = DESHelper.decryptWithBase64(oldData, HardwareUtil.getDeviceKey());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(deviceSerial);
            editor.putString(PREFIX + deviceSerial, EncryptUtils.AES.encrypt(HardwareUtil.getDeviceKey(), result));
            // apply writes to disk asynchronously, but the in-memory preferences already reflect
            // the change for later reads.
            editor.apply();
        } else if (!TextUtils.isEmpty(newData)) {
            result = EncryptUtils.AES.decrypt(HardwareUtil.getDeviceKey(), newData);
        } else {
            // Null means neither legacy format holds a value.
            return null;
        }
        return result;
    }

    /**
     * 获取老版验证码
     */
    private static String getOldVerifyCodePwd(Context context, String deviceSerial) {
        String result;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MMKVUtil.getGlobalUserName() + "_devinfo", Context.MODE_PRIVATE);
        String oldData = sharedPreferences.getString(deviceSerial, null);
        String newData = sharedPreferences.getString(PREFIX + deviceSerial, null);
        // Same DES-first conversion as getOldSafeModePwd, applied to the verify-code file.
        if (!TextUtils.isEmpty(oldData)) {
            result = DESHelper.decryptWithBase64(oldData, HardwareUtil.getDeviceKey());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(deviceSerial);
            editor.putString(PREFIX + deviceSerial, EncryptUtils.AES.encrypt(HardwareUtil.getDeviceKey(), result));
            editor.apply();
        } else if (!TextUtils.isEmpty(newData)) {
            result = EncryptUtils.AES.decrypt(HardwareUtil.getDeviceKey(), newData);
        } else {
            return null;
        }
        return result;
    }


    /**
     * 获取Device VerifyCode
     */
    public static String getPwd(Context context, String deviceSerial, int safeMode) {
        // Only 1 selects the safe-mode store; 0 and any other value read the verify-code store.
        if (safeMode == 1) {
            return getSafeModePwd(context, deviceSerial);
        } else {
            return getVerifyCodePwd(context, deviceSerial);
        }
    }

    /**
     * 获取安全模式密码
     */
    private static String getSafeModePwd(Context context, String deviceSerial) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfosafemode");
        String data = securitySpace.getString(PREFIX + deviceSerial, null);
        // An empty new-store entry triggers migration from the legacy file.
        if (TextUtils.isEmpty(data)) {
            String pwd = getOldSafeModePwd(context, deviceSerial);
            if (!TextUtils.isEmpty(pwd)) {
                // The value is written to the new store before the legacy entry is removed, so a
                // failure between the two steps still leaves the password in one place.
                saveSafeModePwd(context, deviceSerial, pwd);
                delOldSafeModePwd(context, deviceSerial);
            }
            // Null when neither store has the serial.
            return pwd;
        } else {
            String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
            // Null when the stored value cannot be decrypted with the current account's pin.
            String pwd = EncryptUtils.AES.decrypt(pin, data);
            return pwd;
        }
    }

    /**
     * 获取验证码
     */
    private static String getVerifyCodePwd(Context context, String deviceSerial) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfo");
        String data = securitySpace.getString(PREFIX + deviceSerial, null);
        // Same lookup-then-migrate flow as getSafeModePwd, for the verify-code store.
        if (TextUtils.isEmpty(data)) {
            String pwd = getOldVerifyCodePwd(context, deviceSerial);
            if (!TextUtils.isEmpty(pwd)) {
                saveVerifyCodePwd(context, deviceSerial, pwd);
                delOldVerifyCodePwd(context, deviceSerial);
            }
            return pwd;
        } else {
            String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
            String pwd = EncryptUtils.AES.decrypt(pin, data);
            return pwd;
        }
    }


    /**
     * Prefix for VTDU tokens kept in the verify-code store; it differs from PREFIX, so these
     * entries are never read as passwords.
     */
    private static final String KEY_PREFIX_VTDU = "VTDU-";

    /**
     * 获取VTDU
     */
    public static String getVtdu(String deviceSerial) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), MMKVUtil.getGlobalUserName() + "_devinfo");
        // Stored and returned in plain form; null when absent.
        return securitySpace.getString(KEY_PREFIX_VTDU + deviceSerial, null);
    }

    /**
     * 删除旧版本安全模式密码
     */
    private static void delOldSafeModePwd(Context context, String deviceSerial) {
        String globalUserName = MMKVUtil.getGlobalUserName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(globalUserName + "_devinfosafemode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes only the prefixed key, which is where getOldSafeModePwd leaves a converted
        // value.
        editor.remove(PREFIX + deviceSerial);
        editor.apply();
    }

    /**
     * 删除旧验证码
     */
    private static void delOldVerifyCodePwd(Context context, String deviceSerial) {
        String globalUserName = MMKVUtil.getGlobalUserName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(globalUserName + "_devinfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(PREFIX + deviceSerial);
        editor.apply();
    }

    /**
     * 删除LAN设备信息中保存的印记
     */
    public static void removeLanDevicePassword(String userName) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), LAN_DEVICE_SPACE);
        securitySpace.remove(PREFIX + userName);
    }

    public static void saveCoverMode(String deviceSerial, int coverChannel, int mode) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), MMKVUtil.getGlobalUserName() + "_devinfo");
        // The key joins serial, channel and a fixed suffix with underscores, e.g. serial "X1" and
        // channel 2 give "X1_2_covermode"; the value is a plain int with no encryption.
        securitySpace.putInt(deviceSerial + "_" + coverChannel + "_" + "covermode", mode);
    }

    /**
     * 保存LAN设备信息中获取到的印记
     */
    public static void saveLanDevicePassword(String userName, String md5) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), LAN_DEVICE_SPACE);
        // Stored as given, without encryption, under PREFIX plus the user name.
        securitySpace.putString(PREFIX + userName, md5);
    }

    public static void savePwd(Context context, String deviceSerial, String pwd) {
        try {
            // Reading both values can itself migrate legacy entries into the new stores before
            // they are overwritten below.
            String oldSafePwd = getPwd(context, deviceSerial, 1);
            String oldPwd = getPwd(context, deviceSerial, 0);
            // An event is posted when either store differs from the new password, including when
            // nothing was stored yet, since null never equals a non-null pwd.
            if (!TextUtils.equals(oldSafePwd, pwd) || !TextUtils.equals(oldPwd, pwd)) {
                EventBus.getDefault().post(new DeviceDecryptEvent(deviceSerial));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both stores receive the same password, whatever safe mode the device uses.
        saveSafeModePwd(context, deviceSerial, pwd);
        saveVerifyCodePwd(context, deviceSerial, pwd);
    }

    public static void savePwd(Context context, String deviceSerial, String pwd, int safeMode) {
        try {
            // Compares only against the store chosen by safeMode, with the same 1-versus-other
            // rule as getPwd.
            String oldPwd = getPwd(context, deviceSerial, safeMode);
            if (!TextUtils.equals(oldPwd, pwd)) {
                EventBus.getDefault().post(new DeviceDecryptEvent(deviceSerial));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (safeMode == 1) {
            saveSafeModePwd(context, deviceSerial, pwd);
        } else {
            saveVerifyCodePwd(context, deviceSerial, pwd);
        }
    }

    private static void saveSafeModePwd(Context context, String deviceSerial, String pwd) {
        String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfosafemode");
        // AES.encrypt yields uppercase hex, or null if encryption fails.
        securitySpace.putString(PREFIX + deviceSerial, EncryptUtils.AES.encrypt(pin, pwd));
    }

    private static void saveVerifyCodePwd(Context context, String deviceSerial, String pwd) {
        String pin = EncryptUtils.SHA256.digest(MMKVUtil.getGlobalAccount() + MMKVUtil.getGlobalAccount());
        SecuritySpace securitySpace = SecuritySpace.getInstance(context, MMKVUtil.getGlobalUserName() + "_devinfo");
        securitySpace.putString(PREFIX + deviceSerial, EncryptUtils.AES.encrypt(pin, pwd));
    }

    /**
     * 保存VTDU
     */
    public static void saveVtdu(String deviceSerial, String token) {
        SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), MMKVUtil.getGlobalUserName() + "_devinfo");
        securitySpace.putString(KEY_PREFIX_VTDU + deviceSerial, token);
    }

    /**
     * 保存上次登陆状态
     */
    public static void setLastLoginStatus(String name, boolean login)
    {
            SecuritySpace securitySpace = SecuritySpace.getInstance(LocalInfo.getInstance().getContext(), LAST_LOGIN_STATUS);
            securitySpace.putBoolean(PREFIX + name, login);
    }
}
