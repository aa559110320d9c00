/*
 * Stores ResourceModel entries by primary key and returns their Type, built through newTypeToken.
 */
package com.ys7.enterprise.iot_program.data.repository.source

import com.ys7.enterprise.iot_program.models.ResourceModel
import java.lang.reflect.Type

class ResourceSource: CommonSource<ResourceModel>("ResourceModel") {
    override fun getType2(): Type {
        return newTypeToken<ResourceModel>()
    }
}
