/*
 * Serves the process-repository operations inside the process that holds the data. Every method
 * calls the matching static DeviceRepository method with the same arguments and returns its result
 * unchanged. Deleting and renaming a device also post a RefreshH5Event on the default EventBus
 * after the repository call returns, so subscribers can reload. YsCoreProvider keeps one instance
 * to answer calls from other processes.
 */
package com.ys7.enterprise.iot_program.process;

import com.ys7.enterprise.core.event.RefreshH5Event;
import com.ys7.enterprise.iot_program.data.repository.DeviceRepository;
import com.ys7.enterprise.iot_program.models.DeviceModel;
import com.ys7.enterprise.iot_program.models.ProductModel;
import com.ys7.enterprise.iot_program.models.ResourceModel;

import java.util.List;

public class YsLocalRepository implements IProcessRepository {

    @Override
    public ResourceModel getResourceByIdentifier(String deviceSerial, String resourceIdentifier, String localIndex) {
        // Arguments are passed in the interface's order, identifier before localIndex.
        return DeviceRepository.findResourceByIdentifier(deviceSerial, resourceIdentifier, localIndex);
    }

    @Override
    public void updateFeatureValue(String deviceSerial, String newFeatureValueOfDevice) {
        DeviceRepository.setFeatureValue(deviceSerial, newFeatureValueOfDevice);
    }


    @Override
    public ProductModel getProductModel(String productKey) {
        return DeviceRepository.getProduct(productKey);
    }

    @Override
    public DeviceModel getDeviceInfo(String deviceSerial) {
        return DeviceRepository.getDevice(deviceSerial);
    }

    @Override
    public List<ResourceModel> getResourceListBySerial(String deviceSerial) {
        return DeviceRepository.getResourceList(deviceSerial);
    }

    @Override
    public void deleteDevice(String deviceSerial) {
        DeviceRepository.removeDevice(deviceSerial);
        // Posted only after removeDevice returns; if it throws, no event is posted and the
        // exception reaches the caller.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshH5Event());

    }


    @Override
    public ResourceModel getResourceBySerialIndex(String deviceSerial, String localIndex) {
        return DeviceRepository.findResource(deviceSerial, localIndex);
    }

    @Override
    public List<ResourceModel> getResourceGroups() {
        return DeviceRepository.getResources();
    }


    @Override
    public void saveDeviceInfo(DeviceModel deviceModel) {
        DeviceRepository.updateDevice(deviceModel);
    }

    @Override
    public void modifyDeviceName(String serialNo, String name) {
        DeviceRepository.renameDevice(serialNo, name);
        //通知h5更换数据
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshH5Event());
    }

}
