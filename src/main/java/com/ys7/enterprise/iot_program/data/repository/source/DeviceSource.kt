/*
 * Stores DeviceModel entries by primary key and returns their Type, built through newTypeToken.
 */
package com.ys7.enterprise.iot_program.data.repository.source

import com.ys7.enterprise.iot_program.models.DeviceModel
import java.lang.reflect.Type

class DeviceSource: CommonSource<DeviceModel>("DeviceModel") {
    override fun getType2(): Type {
        return newTypeToken<DeviceModel>()
    }
}
