/*
 * Defines the device, product and resource operations behind two implementations:
 * YsLocalRepository works on this process's DeviceRepository, and YsRemoteRepository sends each
 * operation as a content provider call whose method names match those YsCoreProvider handles.
 */
package com.ys7.enterprise.iot_program.process;

import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ProductModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;

import java.util.List;

public interface IProcessRepository {

    ProductModel getProductModel(String productKey);

    DeviceModel getDeviceInfo(String deviceSerial);

    ResourceModel getResourceBySerialIndex(String deviceSerial, String localIndex);

    void updateFeatureValue(String deviceSerial, String newFeatureValueOfDevice);

    void deleteDevice(String deviceSerial);

    /**
     * Takes the identifier before the local index, and both implementations keep that order.
     */
    ResourceModel getResourceByIdentifier(String deviceSerial, String resourceIdentifier, String localIndex);

    List<ResourceModel> getResourceListBySerial(String deviceSerial);

    List<ResourceModel> getResourceGroups();

    void saveDeviceInfo(DeviceModel deviceModel);

    void modifyDeviceName(String serialNo, String name);
}
