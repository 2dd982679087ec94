/*
 * Wraps Gson to convert between JSON text and objects. A fresh Gson is built per call, so no
 * parser state is shared between calls. Lists get a two-step path that first parses JsonObjects
 * and then maps each one to the target class, and isJson gives only a quick shape check.
 */
package com.jalvono.frame.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    fun <T> fromJson(json: String?, typeOfT: Type?): T? {
        return Gson().fromJson(json, typeOfT)
    }

    fun <T> fromJsonClass(json: String?, classOfT: Class<T>?): T? {
        return Gson().fromJson(json, classOfT)
    }

    fun <T> fromJsonList(
        json: String?, clazz: Class<T>?): List<T> {
        // The array is first read as generic JsonObjects and each is then bound to clazz, because
        // a generic T cannot form a TypeToken at runtime.
        val type = object : TypeToken<ArrayList<JsonObject>>() {}.type
        val list: ArrayList<JsonObject>? = Gson().fromJson(json, type)
        list?.let {
            val members: MutableList<T> = ArrayList()
            for (jObj in list) {
                members.add(
                    Gson().fromJson(
                        jObj,
                        clazz))
            }
            return members
        }
        // Reached when Gson yields no list, for example for null input, so callers get an empty
        // list and not null.
        return ArrayList()
    }

    fun toJson(src: Any?): String? {
        return Gson().toJson(src);
    }

    fun toPrettyJson(src: Any?, isPretty: Boolean): String? {
        // With isPretty true the output is indented over several lines; otherwise it is a single
        // compact line.
        val gson = if (isPretty) {
            GsonBuilder().setPrettyPrinting().create()
        } else {
            Gson()
        }
        return gson.toJson(src);
    }

    fun parseJson(json: String?): Any? = JsonParser().parse(json)

    /**
     * json 判断
     *  可借助JSON 解析库判断，比如fast...... 通过捕获异常
     */
    fun isJson(json: String): Boolean = if (TextUtils.isEmpty(json)) {
        false
    } else {
        // Only a prefix and suffix check, not a parse: text that starts with "{" or "[" and ends
        // with "]" or "}" passes.
        (json.startsWith("{") || json.startsWith("[")) && (json.endsWith("]") || json.endsWith("}"))
    }

}
