/*
 * Keeps models in a HashMap keyed by primaryKey(). add and save both insert or replace, and getAll
 * returns a copied list in unspecified order.
 */
package com.ys7.enterprise.iot_program.data.repository.source

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ys7.enterprise.iot_program.models.BaseDbModel
import java.lang.reflect.Type

abstract class CommonSource<T: BaseDbModel>(sourceId: String): LocalSourceInterface<T> {

    val gson = Gson()

    val entries = HashMap<String, T>()

    abstract fun getType2(): Type

    override fun getAll() = entries.values.toList()

    override fun save(data: T) {
        add(data)
    }

    override fun add(data: T) {
        entries[data.primaryKey()] = data
    }

    override fun removeByKey(key: String) {
        entries.remove(key)
    }

    override fun getByKey(key: String) = entries[key]

    override fun removeModel(data: T) {
        removeByKey(data.primaryKey())
    }

}

/**
 * Because T is reified, the anonymous TypeToken subclass captures T's full generic type.
 */
inline fun <reified T> newTypeToken(): Type {
    return object : TypeToken<T>() {}.type
}
