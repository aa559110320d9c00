/*
 * Reads and writes shared app state in another process by sending named calls through a
 * ContentProvider and unpacking the returned Bundles. Every public accessor goes through
 * callProvider, which builds a content URI from the package name and reads the reply's "success"
 * flag before using the payload. The device list travels as Gson JSON: publishDeviceListResp
 * stores it and then passes one config request per product config to Ysmp. Each lookup method
 * fetches and parses a fresh copy and scans it, and updateDeviceInfo sends a modified copy back.
 * Transport failures come back as a Bundle with success false, so callers get "" or null instead
 * of an exception.
 */
package com.ys7.enterprise.iot_program.process;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.iot_program.IotProgram;
import com.ys7.enterprise.iot_program.data.DeviceInfo;
import com.ys7.enterprise.iot_program.data.DeviceListResp;
import com.ys7.enterprise.iot_program.data.EibResourceInfo;
import com.ys7.enterprise.iot_program.data.MiniProgramConfigDto;
import com.ys7.enterprise.iot_program.data.ProductInfo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跨进程通信的通道，借助android的ContentProvider实现的进程间通信
 */
public class AcrossProcessRepository {
    /**
     * Shared Gson instance, used both to serialize the list sent to the provider and to parse it
     * back.
     */
    private static final Gson gson = new Gson();

    /**
     * 发布DeviceListResp
     *
     * @param deviceListResp deviceListResp
     */
    public static void publishDeviceListResp(DeviceListResp deviceListResp) {
        // The list is stored before configs are resolved, so a failure during resolution, which is
        // caught there, does not undo the store.
        sendDeviceListResp(deviceListResp);
        resolveMiniProgramConfigs(deviceListResp);
    }


    private static void sendDeviceListResp(DeviceListResp deviceListResp) {
        // Locks on the class so that writes from publishDeviceListResp and updateDeviceInfo reach
        // the provider one at a time; reads take no lock, so a reader sees whichever version was
        // stored last.
        synchronized (AcrossProcessRepository.class) {
            String json = gson.toJson(deviceListResp);
            // The whole list goes as the arg string; extras are not used.
            callProvider("setDeviceListResp", json, null);
        }
    }

    /**
     * 根据productId和version解析小程序配置
     *
     * @param deviceListResp DeviceListResp
     */
    private static void resolveMiniProgramConfigs(DeviceListResp deviceListResp) {
        try {
            // One request per config version of each product, e.g. two products with 3 and 1
            // configs give 4 requests.
            List<ConfigRequestParamModel> ysmpProductInfos = new ArrayList<>();
            for (ProductInfo productInfo : deviceListResp.productInfos.values()) {
                for (MiniProgramConfigDto config : productInfo.configVersions) {
                    ysmpProductInfos.add(new ConfigRequestParamModel(productInfo.productId, productInfo.version, config.md5, config.type));
                }
            }
            // Any exception in building or resolving, including a null productInfos or
            // configVersions, is caught and printed, so publishing does not throw from here.
            Ysmp.resolveMiniProgramConfigs(ysmpProductInfos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static String getHost() {
        Bundle result = callProvider("getHost", null, null);
        // Returns "" when the call failed or reported no success; a successful Bundle without a
        // "host" key gives null.
        if (isSuccess(result)) {
            return result.getString("host");
        }
        return "";
    }

    public static String getSessionId() {
        Bundle result = callProvider("getSessionId", null, null);
        if (isSuccess(result)) {
            return result.getString("sessionId");
        }
        return "";
    }


    public static String getToken() {
        Bundle result = callProvider("getToken", null, null);
        if (isSuccess(result)) {
            return result.getString("token");
        }
        return "";
    }

    /**
     * A null Bundle or a missing "success" flag both count as failure.
     */
    private static boolean isSuccess(Bundle result) {
        if (result == null) {
            return false;
        }
        return result.getBoolean("success", false);
    }

    /**
     * Built on the first call and reused after that.
     */
    private static Uri providerUri;

    private static Bundle callProvider(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        try {
            if (providerUri == null) {
                synchronized (AcrossProcessRepository.class) {
                    if (providerUri == null) {
                        // The authority is the package name plus ".iot_program.authorities", so it
                        // follows the app's package and must match the authority the provider is
                        // registered under.
                        providerUri = Uri.parse("content://" + IotProgram.app.getPackageName() + ".iot_program.authorities");
                    }
                }
            }
            // ContentResolver.call may return null, which isSuccess treats as failure.
            return IotProgram.app.getContentResolver().call(providerUri, method, arg, extras);
        } catch (Exception e) {
            // Turns any failure, such as no provider for the authority, into a Bundle with success
            // false and the message under "error".
            e.printStackTrace();
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", false);
            bundle.putString("error", e.getMessage());
            return bundle;
        }
    }

    /**
     * 获取功能信息
     *
     * @param key key
     * @return String
     */
    public static String getFeatureInfo(String key) {
        try {
            // Each call fetches and parses the whole list again.
            DeviceListResp deviceListResp = getDeviceListResp();
            if (deviceListResp == null) {
                return null;
            }
            LinkedHashMap<String, Object> featureInfos = deviceListResp.featureInfos;
            if (featureInfos == null) {
                return null;
            }
            // Turns the map into JSON and then into a JSONObject, so a nested value comes back as
            // JSON text; e.g. featureInfos {"a":{"x":1}} with key "a" returns {"x":1}.
            String allJson = new Gson().toJson(featureInfos);
            Object itemJson = new JSONObject(allJson).opt(key);
            // A missing key gives "{}", while a missing list or feature map gives null.
            if (itemJson == null) {
                itemJson = "{}";
            }
            return itemJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DeviceListResp getDeviceListResp() {
        Bundle result = callProvider("getDeviceListResp", null, null);
        if (!isSuccess(result)) {
            return null;
        }
        // The value is null when the provider has not stored a list yet; Gson parses null input to
        // null, so callers get null.
        String deviceListJson = result.getString("DeviceListResp");
        return gson.fromJson(deviceListJson, new TypeToken<DeviceListResp>() {
        }.getType());
    }

    public static DeviceInfo findDeviceInfo(String deviceSerial) {
        DeviceListResp deviceListResp = getDeviceListResp();
        if (deviceListResp == null) {
            return null;
        }
        // The first device with the same serial wins; each entry's deviceSerial must be non-null.
        for (DeviceInfo it : deviceListResp.deviceInfos) {
            if (it.deviceSerial.equals(deviceSerial)) {
                return it;
            }
        }
        return null;
    }

    public static ProductInfo getProductInfo(String deviceSerial) {
        try {
            DeviceInfo deviceInfo = findDeviceInfo(deviceSerial);
            // The key must match how the productInfos keys were built, e.g. deviceType "X1" and
            // version "1.0" give "PV(productId=X1, version=1.0)".
            String pvKey = "PV(productId=" + deviceInfo.deviceType + ", version=" + deviceInfo.version + ")";
            // A second round trip fetches the list again instead of reusing the one that
            // findDeviceInfo read.
            DeviceListResp deviceListResp = getDeviceListResp();
            return deviceListResp.productInfos.get(pvKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void updateDeviceInfo(String deviceInfoJson) {
        // The JSON must carry deviceSerial, because it is compared with equals below.
        DeviceInfo deviceInfo = new Gson().fromJson(deviceInfoJson, DeviceInfo.class);
        DeviceListResp deviceListResp = getDeviceListResp();
        if (deviceListResp == null) {
            return;
        }
        for (DeviceInfo item : deviceListResp.deviceInfos) {
            if (deviceInfo.deviceSerial.equals(item.deviceSerial)) {
                item.name = deviceInfo.name;
                item.setDeviceInfo(deviceInfo);
                // The list is sent back only when a match is found, and only the first match is
                // updated; an unknown serial sends nothing.
                sendDeviceListResp(deviceListResp);
                break;
            }
        }
    }

    public static List<EibResourceInfo> findResourcesByDevice(String deviceSerial) {
        List<EibResourceInfo> result = new ArrayList<>();
        DeviceListResp deviceListResp = getDeviceListResp();
        if (deviceListResp == null) {
            // Returns null when no list is available, but an empty list when no resource matches.
            return null;
        }
        for (EibResourceInfo it : deviceListResp.resources) {
            if (it.deviceSerial.equals(deviceSerial)) {
                result.add(it);
            }
        }
        return result;
    }

    public static EibResourceInfo findResource(String deviceSerial, String localIndex) {
        DeviceListResp deviceListResp = getDeviceListResp();
        if (deviceListResp == null) {
            return null;
        }
        for (EibResourceInfo it : deviceListResp.resources) {
            // Both the serial and the localIndex must match; the first hit is returned.
            if (it.deviceSerial.equals(deviceSerial) && it.localIndex.equals(localIndex)) {
                return it;
            }
        }
        return null;
    }

    public static EibResourceInfo findResourceByIdentifier(String deviceSerial, String identifier, String localIndex) {
        DeviceListResp deviceListResp = getDeviceListResp();
        if (deviceListResp == null) {
            return null;
        }
        for (EibResourceInfo it : deviceListResp.resources) {
            if (it.deviceSerial.equals(deviceSerial) && it.resourceIdentifier.equals(identifier) && it.localIndex.equals(localIndex)) {
                return it;
            }
        }
        return null;
    }

    private static void writeCacheFile(String json) {
        FileOutputStream fos = null;
        try {
            // The false flag overwrites eib.txt in the app root directory instead of appending to
            // it.
            fos = new FileOutputStream(FileUtil.getAppRootDir() + "/eib.txt", false);
            fos.write(json.getBytes());
            fos.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null on any read or parse error, including a missing file.
     */
    private static DeviceListResp readCacheFile() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(FileUtil.getAppRootDir() + "/eib.txt");
            String json = readStream(fis);
            return gson.fromJson(json, new TypeToken<DeviceListResp>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Reads line by line and appends "\n" after each line, so non-empty output ends with a newline
     * and "\r\n" becomes "\n". The stream is not closed here, and on an IOException the text read
     * so far is returned.
     */
    public static String readStream(InputStream in) {
        InputStreamReader fir = new InputStreamReader(in);
        BufferedReader read = new BufferedReader(fir);
        String strLine;
        StringBuffer buffer = new StringBuffer();
        try {
            while ((strLine = read.readLine()) != null) {
                buffer.append(strLine);
                buffer.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

}
