/*
 * Declares the keyed store operations that CommonSource implements over a HashMap.
 */
package com.ys7.enterprise.iot_program.data.repository.source

interface LocalSourceInterface<T> {


    fun save(data: T)

    fun add(data: T)

    fun getAll(): List<T>

    fun removeModel(data: T)

    fun removeByKey(key: String)

    fun getByKey(key: String): T?
}
