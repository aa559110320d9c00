package com.ys7.enterprise.iot_program.models

/**
 * 本地缓存的数据模型，以 primaryKey() 为键
 */
abstract class BaseDbModel {
    abstract fun primaryKey(): String
}
