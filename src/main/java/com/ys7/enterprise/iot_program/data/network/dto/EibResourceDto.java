/*
 * Carries one resource record from the network layer and converts it into a ResourceModel through
 * the Mapper contract. transform copies every field across and replaces null with an empty string
 * only for deviceSerial, localIndex and resourceCategory.
 */
package com.ys7.enterprise.iot_program.data.network.dto;

import androidx.annotation.Keep;

import com.ys7.enterprise.iot_program.models.Mapper;
import com.ys7.enterprise.iot_program.models.ResourceModel;

@Keep
public class EibResourceDto implements Mapper<ResourceModel> {
    public String deviceSerial;
    public String localIndex;
    public String resourceCategory;
    public String resourceId;
    public String resourceName;
    public String superDeviceSerial;
    public int shareType;
    public String resourceIdentifier;
    public String isShared;
    public String name;
    public String setTagName;
    public String groupId;
    public String groupName;

    @Override
    public ResourceModel transform() {
        // Each call builds a new model, so the DTO is left unchanged and repeated calls return
        // separate objects.
        ResourceModel resourceDto = new ResourceModel();
        if (deviceSerial == null)
            resourceDto.deviceSerial = "";
        else
            resourceDto.deviceSerial = deviceSerial;
        if (localIndex == null)
            resourceDto.localIndex = "";
        else
            resourceDto.localIndex = localIndex;
        if (resourceCategory == null)
            resourceDto.resourceCategory = "";
        else
            resourceDto.resourceCategory = resourceCategory;

        // The remaining fields are copied as they are, so nulls pass through to the model, and
        // shareType, being a primitive, reads 0 when never set.
        resourceDto.resourceId = resourceId;
        resourceDto.resourceName = resourceName;
        resourceDto.superDeviceSerial = superDeviceSerial;
        resourceDto.shareType = shareType;
        resourceDto.resourceIdentifier = resourceIdentifier;
        resourceDto.isShared = isShared;
        resourceDto.name = name;
        resourceDto.setTagName = setTagName;
        resourceDto.groupId = groupId;
        resourceDto.groupName = groupName;

        return resourceDto;
    }


}
