/*
 * Keeps in-memory caches of devices, products, mini-program configs and resources, each in its own
 * keyed source, and answers queries against them. Products should be cached before devices,
 * because cacheDevices looks up each device's productInfo in the product source. Devices also get
 * network metadata from DeviceNetRepository when they are cached. Later edits change the stored
 * objects in place.
 */
package com.ys7.enterprise.iot_program.data.repository

import com.ys7.enterprise.iot_program.data.DeviceListResp
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository
import com.ys7.enterprise.iot_program.data.network.dto.ProductDto
import com.ys7.enterprise.iot_program.data.repository.source.DeviceSource
import com.ys7.enterprise.iot_program.data.repository.source.MiniProgramConfigSource
import com.ys7.enterprise.iot_program.data.repository.source.ProductSource
import com.ys7.enterprise.iot_program.data.repository.source.ResourceSource
import com.ys7.enterprise.iot_program.models.DeviceConnectionModel
import com.ys7.enterprise.iot_program.models.DeviceModel
import com.ys7.enterprise.iot_program.models.DeviceWifiModel
import com.ys7.enterprise.iot_program.models.MiniProgramConfigModel
import com.ys7.enterprise.iot_program.models.ProductModel
import com.ys7.enterprise.iot_program.models.ResourceModel
import com.ys7.enterprise.iot_program.models.WifiMetaInfo
import org.json.JSONObject

/**
 * 设备仓库
 */
object DeviceRepository {

    /**
     * Each source keeps one model per primaryKey(), so adding a model whose key already exists
     * replaces the older one.
     */
    private val deviceSource = DeviceSource()
    private val productSource = ProductSource()
    private val miniProgramConfigSource = MiniProgramConfigSource()
    private val resourceSource = ResourceSource()


    @JvmStatic
    fun cacheResources(name: String?, data: List<ResourceModel>?) {
        // A null list is ignored, and a non-null name overwrites each resource's own name before
        // it is stored.
        data ?: return
        data.forEach {
            if (name != null) {
                it.name = name
            }
            resourceSource.add(it)
        }
    }


    @JvmStatic
    fun cacheDevices(deviceListResp: DeviceListResp) {
        val data = deviceListResp.deviceInfos
        val featureInfos = deviceListResp.featureInfos
        // Every device in one response gets the same ezDeviceInfo and the same camera list. A
        // serial with a hyphen, such as "A1-2", marks the device as a sub-device.
        data.forEach { deviceInfo ->
            deviceInfo.isSubDevice = deviceInfo.deviceSerial.contains("-")
            // Only a present, non-null entry under this device's serial is copied, stored as that
            // entry's JSON text.
            if (featureInfos != null && !featureInfos.isNull(deviceInfo.deviceSerial)) {
                deviceInfo.featureValues = featureInfos.optJSONObject(deviceInfo.deviceSerial).toString()
            }
            deviceInfo.ezDeviceInfo = deviceListResp.ezDeviceInfo
            // The response's cameraInfos takes priority. The list inside ezDeviceInfo is the
            // fallback, and if that list is null too, cameraInfo is left unchanged.
            if (deviceListResp.cameraInfos == null) {
                val cameraInfo = deviceListResp.ezDeviceInfo.cameraInfoList
                if (cameraInfo != null) {
                    deviceInfo.cameraInfo = deviceListResp.ezDeviceInfo.cameraInfoList
                }
            } else {
                deviceInfo.cameraInfo = deviceListResp.cameraInfos
            }

            // Enrichment runs before the add, so the stored model already carries product and
            // network data.
            fillDeviceDetails(deviceInfo)
            deviceSource.add(deviceInfo)
        }
    }

    @JvmStatic
    fun getDevice(deviceSerial: String): DeviceModel? {
        return deviceSource.getByKey(deviceSerial)
    }

    @JvmStatic
    fun updateDevice(data: DeviceModel?) {
        data?.run {
            deviceSource.save(data)
        }
    }

    @JvmStatic
    fun renameDevice(deviceSerial: String?, deviceName: String) {
        deviceSerial ?: return
        // Both lookups use the serial as key and change the stored objects directly, so no save is
        // needed. Entries that are missing are skipped.
        deviceSource.getByKey(deviceSerial)?.name = deviceName
        resourceSource.getByKey(deviceSerial)?.name = deviceName
    }

    /**
     * Attaches the cached product, which is null if it is not cached yet. When DeviceNetRepository
     * returns metadata for the serial, it builds connection, Wi-Fi and meta models from it;
     * without metadata those fields stay as they were.
     */
    fun fillDeviceDetails(deviceModel: DeviceModel) {
        deviceModel.productInfo = productSource.getByKey(deviceModel.productPrimaryKey)
        val deviceMeta = DeviceNetRepository.getDeviceMeta(deviceModel.deviceSerial)
        deviceMeta?.run {
            val deviceConnection = DeviceConnectionModel()
            deviceConnection.deviceSerial = deviceModel.deviceSerial
            deviceConnection.natType = deviceMeta.netType
            deviceModel.connectionInfo = deviceConnection

            val deviceWifiModel = DeviceWifiModel()
            deviceWifiModel.deviceSerial = deviceModel.deviceSerial
            deviceWifiModel.addr = deviceMeta.addr
            deviceWifiModel.gateway = deviceMeta.gateway
            deviceWifiModel.mask = deviceMeta.mask
            deviceWifiModel.netName = deviceMeta.netName
            deviceWifiModel.netType = deviceMeta.netType
            deviceWifiModel.signal = deviceMeta.signal
            deviceWifiModel.ssid = deviceMeta.ssid
            deviceWifiModel.deviceName = deviceMeta.deviceName
            deviceModel.wifiInfo = deviceWifiModel

            // deviceModel.wifiInfo and metaInfo.wifiInfo point to the same Wi-Fi object, so a
            // change through one shows through the other.
            deviceModel.metaInfo = WifiMetaInfo(deviceWifiModel).also {
                it.wifiInfo = deviceWifiModel
                it.deviceName = deviceMeta.deviceName
                it.deviceSerial = deviceMeta.deviceSerial
                it.model = deviceMeta.model
                it.category = deviceMeta.category
            }
        }
    }

    @JvmStatic
    fun removeDevice(deviceSerial: String?) {
        // Only the device entry is removed; a resource stored under the same serial stays in
        // resourceSource.
        deviceSerial?.let {
            deviceSource.removeByKey(it)
        }
    }

    @JvmStatic
    fun getProduct(id: String): ProductModel? {
        return productSource.getByKey(id)
    }

    @JvmStatic
    fun cacheProducts(map: Map<String, ProductDto>) {
        val configs = mutableListOf<MiniProgramConfigModel>()
        map.forEach { (key, value) ->
            val proModel = value.transform()
            // The map key replaces any id the DTO carried, and each config version is linked back
            // to the product through configId.
            proModel.id = key
            productSource.add(proModel)
            value.configVersions.forEach { configVersion ->
                val miniProgramModel = configVersion.transform()
                miniProgramModel.configId = proModel.id
                configs.add(miniProgramModel)

                miniProgramConfigSource.add(miniProgramModel)
            }
        }
    }

    @JvmStatic
    fun setFeatureValue(deviceSerial: String, value: String?) {
        try {
            // Example: featureValues {"a":1}, serial X and value {"b":2} produce
            // {"a":1,"X":{"b":2}}, and featureValues then becomes just {"b":2}.
            getDevice(deviceSerial)?.run {
                val featureJson = JSONObject(this.featureValues)
                featureJson.put(deviceSerial, value?.let { JSONObject(it) })
                this.featureValues = featureJson.optJSONObject(deviceSerial).toString()

                updateDevice(this)
            }
        } catch (e: Exception) {
            // A parse failure throws before featureValues is reassigned, so the device keeps its
            // previous text.
            e.printStackTrace()
        }
    }


    @JvmStatic
    fun getResource(resourceIdentifier: String?): ResourceModel? {
        resourceIdentifier ?: return null
        return resourceSource.getByKey(resourceIdentifier)
    }

    @JvmStatic
    fun getResourceById(resourceId: String?): ResourceModel? {
        resourceId ?: return null
        // This is a linear scan over a copy of all resources. With several matches, the first in
        // HashMap iteration order is returned, and that order is not defined.
        return getResources()?.firstOrNull { resourceId == it.resourceId }
    }

    @JvmStatic
    fun getResourceByIdentifier(resourceIdentifier: String?): ResourceModel? {
        resourceIdentifier ?: return null
        return getResources()?.firstOrNull { resourceIdentifier == it.resourceIdentifier }
    }

    @JvmStatic
    fun getResourceBySerialAndIdentifier(deviceSerial: String?, resourceIdentifier: String?): ResourceModel? {
        deviceSerial ?: return null
        // A null resourceIdentifier matches only resources whose identifier is also null.
        return getResources()?.firstOrNull { deviceSerial == it.deviceSerial && resourceIdentifier == it.resourceIdentifier }
    }

    @JvmStatic
    fun getResources(): List<ResourceModel>? {
        return resourceSource.getAll()
    }

    @JvmStatic
    fun getResourceList(deviceSerial: String?): List<ResourceModel>? {
        // The serial is used directly as a resource key, so the list holds at most one resource
        // and is empty, not null, when nothing is found.
        val resource = getResource(deviceSerial)
        val list = mutableListOf<ResourceModel>()
        resource?.run {
            list.add(this)
        }
        return list
    }

    @JvmStatic
    fun findResource(deviceSerial: String?, localIndex: String?) : ResourceModel? {
        deviceSerial ?: return null
        // A null localIndex here matches resources whose localIndex is null.
        return getResources()?.firstOrNull { deviceSerial == it.deviceSerial && it.localIndex == localIndex }
    }

    @JvmStatic
    fun findResourceByIdentifier(deviceSerial: String?, resourceIdentifier: String?, localIndex: String?) : ResourceModel? {
        deviceSerial ?: return null
        // Nulls become empty strings, so a null argument matches stored empty values but not
        // stored nulls, unlike findResource.
        val targetResourceIdentifier = resourceIdentifier ?: ""
        val targetLocalIndex = localIndex ?: ""
        return getResources()?.firstOrNull { deviceSerial == it.deviceSerial && it.localIndex == targetLocalIndex && targetResourceIdentifier == it.resourceIdentifier }
    }
}
