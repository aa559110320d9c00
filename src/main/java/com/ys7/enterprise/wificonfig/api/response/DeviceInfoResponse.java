/*
 * Binds BaseResponse to a Data object describing a device: names and serials, model and category
 * codes, online status, Wi-Fi support, versions, channel counts, comma-separated cloud and
 * extension lists, and a sub-device flag. Data only stores these values and renders them in
 * toString.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.BaseResponse;

@Keep
public class DeviceInfoResponse extends BaseResponse<DeviceInfoResponse.Data> {
    /**
     * Data is a non-static inner class, so each instance is tied to an enclosing
     * DeviceInfoResponse and can only be created through one.
     */
    @Keep
    public class Data {
        //设备名
        public String displayName;
        //子设备图片识别码
        public String subSerial;
        //设备序列号
        public String fullSerial;
        //型号
        public String model;
        //设备类型编码
        public String category;
        //默认图片
        public String defaultPicPath;
        //设备在线状态 0：离线 1：在线 2：设备不存在
        public int status;
        //是否支持WIFI 0 不支持，1支持
        public int supportWifi;
        //设备最新版本即设备升级包版本
        public String releaseVersion;
        //设备当前软件版本
        public String version;
        //设备通道数（除0）
        public int availableChannelCount;
        //已添加的设备数
        public int relatedDeviceCount;
        //支持的云存储（逗号分隔）
        public String supportCloud;
        //支持的拓展功能（逗号分隔）
        public String supportExt;
        //上级类型编码，即大类，设备类型的前4位
        public String parentCategory;
        //是否是子设备 true 是
        public boolean subDevice;

        /**
         * String fields are quoted while numbers and booleans are not, so a null model prints as
         * model='null' and a status of 1 prints as status=1.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "displayName='" + displayName + '\'' +
                    ", subSerial='" + subSerial + '\'' +
                    ", fullSerial='" + fullSerial + '\'' +
                    ", model='" + model + '\'' +
                    ", category='" + category + '\'' +
                    ", defaultPicPath='" + defaultPicPath + '\'' +
                    ", status=" + status +
                    ", supportWifi=" + supportWifi +
                    ", releaseVersion='" + releaseVersion + '\'' +
                    ", version='" + version + '\'' +
                    ", availableChannelCount=" + availableChannelCount +
                    ", relatedDeviceCount=" + relatedDeviceCount +
                    ", supportCloud='" + supportCloud + '\'' +
                    ", supportExt='" + supportExt + '\'' +
                    ", parentCategory='" + parentCategory + '\'' +
                    ", subDevice=" + subDevice +
                    '}';
        }
    }
}
