// Stand-in for the mini-program SDK's com.videogo.ysmp.eib.FeatureModel: a device's feature values (the JSON the
// host keeps for the device, read through the DeviceInterface's local profile), read and updated by key path.
package com.videogo.ysmp.eib;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.YsmpConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureModel {
    private final JSONObject values;

    private FeatureModel(JSONObject values) {
        this.values = values;
    }

    /** Sets resourceCategory/domain/key (under the channel) to value; returns the whole feature JSON. */
    public String update(String resourceCategory, String domain, String key, String channelNo, Object value) {
        try {
            JSONObject node = child(child(child(values, channelNo == null ? "global" : channelNo), resourceCategory), domain);
            node.put(key, value);
            return values.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The property at "resourceCategory#domain#key" of the channel (an empty one when unset). */
    public Property getProperty(String propertyKey, String channelNo) {
        String[] keys = propertyKey.split("[#]");
        JSONObject node = values.optJSONObject(channelNo == null ? "global" : channelNo);
        for (int i = 0; node != null && i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
        }
        JSONObject raw = new JSONObject();
        String last = keys[keys.length - 1];
        if (node != null && node.has(last)) {
            try {
                raw.put(last, node.get(last));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return new Property(raw);
    }

    private static JSONObject child(JSONObject parent, String key) throws JSONException {
        JSONObject node = parent.optJSONObject(key);
        if (node == null) {
            node = new JSONObject();
            parent.put(key, node);
        }
        return node;
    }

    public static class Property {
        private final JSONObject rawData;

        Property(JSONObject rawData) {
            this.rawData = rawData;
        }

        public JSONObject getRawData() {
            return rawData;
        }
    }

    public static class Factory {
        public static FeatureModel obtain(String deviceSerial) {
            DeviceInterface deviceInterface = YsmpConfig.getInstance().getDeviceInterface();
            String json = null;
            if (deviceInterface != null && deviceInterface.getLocalProfile(deviceSerial) != null) {
                json = deviceInterface.getLocalProfile(deviceSerial).featureValues;
            }
            try {
                return new FeatureModel(json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
