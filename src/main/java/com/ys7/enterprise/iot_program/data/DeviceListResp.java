/*
 * Result of the device resources query: device entries, the resource list, products, per-device
 * switch states and raw feature JSON. It also holds EZOpenSDK device and camera info, which is
 * filled only for video devices, and isVideo decides that case by scanning the resources.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ys7.enterprise.iot_program.data.network.dto.ProductDto;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.DeviceSwitchStatusModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;
import com.ys7.enterprise.iot_program.utils.GsonToJsonAdapter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class DeviceListResp {
    public List<DeviceModel> deviceInfos;
    /**
     * 资源列表
     */
    public List<ResourceModel> resources;
    public Map<String, ProductDto> productInfos;
    /**
     * 设备开关状态
     */
    public Map<String/* deviceSerial */, List<DeviceSwitchStatusModel>> switchStatusInfos;
    /**
     * Read and written through GsonToJsonAdapter rather than Gson's default reflection, because
     * the field is an org.json JSONObject.
     */
    @JsonAdapter(GsonToJsonAdapter.class)
    public JSONObject featureInfos;
    /**
     * 萤石SDK设备信息，仅视频资源时获取
     */
    public EZDeviceInfo ezDeviceInfo;
    public List<EZCameraInfo> cameraInfos;
    public boolean isVideo() {
        if (resources!=null&&resources.size()>0){
            for (ResourceModel resourceModel : resources) {
                // A resource counts as video when either its identifier or its category is exactly
                // "Video"; a null or empty resource list gives false.
                if ("Video".equals(resourceModel.resourceIdentifier)||"Video".equals(resourceModel.resourceCategory)){
                    return true;
                }
            }
        }
      return false;
    }
}
