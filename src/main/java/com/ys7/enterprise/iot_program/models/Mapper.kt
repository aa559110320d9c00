package com.ys7.enterprise.iot_program.models

/**
 * 网络数据（DTO）到本地模型的转换
 */
interface Mapper<T> {
    fun transform(): T
}
