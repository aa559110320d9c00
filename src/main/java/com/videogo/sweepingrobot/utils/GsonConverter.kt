/*
 * Wraps one shared Gson instance to move data between React Native bridge values, JSON strings and
 * Kotlin objects. Bridge maps and arrays are first turned into plain Java collections, serialized
 * to JSON and then parsed into the target type. The converting methods log any exception and
 * return null. The deep-copy helpers reuse the same round trip without a catch, so their failures
 * reach the caller.
 */
package com.videogo.sweepingrobot.utils

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson

import java.lang.reflect.Type

/**
 * Gson转换类
 * */
object GsonConverter {

    private const val TAG = "GsonConverter"

    private val gson = Gson()

    /**
     * 转换ReadableMap成指定类型对象
     * */
    fun <T> convertMapToObject(map: ReadableMap, classOfT: Class<T>): T? {
        return try {
            // toHashMap gives Gson plain Java maps it can serialize; the JSON round trip then lets
            // Gson map the keys onto the fields of classOfT.
            val jsonString = gson.toJson(map.toHashMap())
            gson.fromJson(jsonString, classOfT)
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "convertMapToObject", e)
            null
        }
    }

    /**
     * 将对象转换为JSON
     * */
    fun <T> objectToString(bean: T): String? {
        return try {
            gson.toJson(bean)
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "objectToString", e)
            null
        }
    }

    /**
     * JSON转为对象
     * */
    fun <T> stringToObject(jsonStr: String, type: Type): T? {
        return try {
            gson.fromJson(jsonStr, type)
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "stringToObject", e)
            null
        }
    }

    /**
     * 将对象转为JSON，从JSON转换对象，用来深拷贝
     * */
    fun <T : Any> deepCopyObject(obj : T) : T = gson.fromJson(gson.toJson(obj), obj::class.java)

    /**
     * 深拷贝集合对象
     * */
    fun <T> deepCopyList(obj: T, type: Type): T = gson.fromJson(gson.toJson(obj), type)

    /**
     * 将ReadableArray转为Class对应的集合
     * */
    fun <T> convertArrayToList(array: ReadableArray, type: Type): List<T>? {
        return try {
            val dataString = gson.toJson(array.toArrayList())
            gson.fromJson(dataString, type)
        } catch (e: Exception) {
            LogUtil.warnLog(TAG, "convertArrayToList", e)
            null
        }
    }
}
