/*
 * Stores mini-program config models by primary key and returns their Type, built through
 * newTypeToken.
 */
package com.ys7.enterprise.iot_program.data.repository.source

import com.ys7.enterprise.iot_program.models.MiniProgramConfigModel
import java.lang.reflect.Type

class MiniProgramConfigSource: CommonSource<MiniProgramConfigModel>("MiniProgramConfigModel") {
    override fun getType2(): Type {
        return newTypeToken<MiniProgramConfigModel>()
    }
}
