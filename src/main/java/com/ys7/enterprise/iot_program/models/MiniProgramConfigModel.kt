package com.ys7.enterprise.iot_program.models

import androidx.annotation.Keep

/**
 * 小程序配置版本
 */
@Keep
class MiniProgramConfigModel : BaseDbModel() {
    var configId: String? = null
    var type: String? = null
    var md5: String? = null

    override fun primaryKey(): String {
        return "${configId}_${type}"
    }
}
