/*
 * Stores, reads and removes values in one private SharedPreferences file, choosing the typed
 * getter or setter from the runtime type of the value or the default. Every write goes through
 * EditorApplier, which looks up the editor's apply method by reflection once and falls back to
 * commit when it is missing or fails. Reads and writes must agree on type, since a value is read
 * back with the same kind it was stored as.
 */
package com.jalvono.frame.utils

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object SharedPrefUtils {

    /**
     * Every method opens this same file, so all keys share one namespace and clear wipes them all.
     */
    const val fileName = "agile_frame_data"

    // 向指定的SharedPreferences中写入一个值
    // context 通过上下文获取SharedPreferences
    fun put(context: Context, key: String, value: Any) {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        // The Kotlin type picks the typed setter, so 3 is stored as an Int and 3L as a Long, and
        // they must be read back with defaults of the same type.
        when (value) {
            is String -> {
                editor.putString(key, value)
            }
            is Int -> {
                editor.putInt(key, value)
            }
            is Boolean -> {
                editor.putBoolean(key, value)
            }
            is Float -> {
                editor.putFloat(key, value)
            }
            is Long -> {
                editor.putLong(key, value)
            }
            else -> { // 获取存的值使用prefs.getString(key, ""))
                // Any other type, such as a Double or a data class, is stored as its toString text
                // and can only be read back with a String default.
                editor.putString(key, value.toString())
            }
        }
        EditorApplier.apply(editor)
    }


    /**
     * 从指定的SharedPreferences读取该key对应的值
     * @param context 通过上下文获取SharedPreferences
     * @param key 需要读取哪一项的key号
     * @param defaultObject 没有读取到此项值时默认为什么值
     * @return 返回一个Any类型的数据  传参时 defaultObject 为什么类型就对应的返回值什么类型
     */
    fun get(context: Context, key: String, defaultObject: Any?): Any? {
        val sharedPreferences = context.getSharedPreferences(fileName,
            Context.MODE_PRIVATE)
        // The default's type picks the getter, so a default of 0 reads an Int and "" reads a
        // String; a null default or an unlisted type returns null without reading, and a mismatch
        // with the stored type makes SharedPreferences throw ClassCastException.
        when (defaultObject) {
            is String -> {
                return sharedPreferences.getString(key, defaultObject)
            }
            is Int -> {
                return sharedPreferences.getInt(key, defaultObject)
            }
            is Boolean -> {
                return sharedPreferences.getBoolean(key, defaultObject)
            }
            is Float -> {
                return sharedPreferences.getFloat(key, defaultObject)
            }
            is Long -> {
                return sharedPreferences.getLong(key, defaultObject)
            }
            else -> return null
        }
    }

    /**
     * 删除指定key号对应的内容
     */
    fun remove(context: Context, key: String) {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.remove(key)
        EditorApplier.apply(editor)
    }

    /**
     * 清除SharedPreferences所有数据
     */
    fun clear(context: Context) {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear()
        EditorApplier.apply(editor)
    }

    /**
     * 查询某个key是否存在
     */
    fun contains(context: Context, key: String): Boolean {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return prefs.contains(key)
    }

    fun getAll(context: Context): Map<String, *> {
        val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return prefs.all
    }

    /*
		 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
		 * 通过反射查找apply方法
		 *
		 * */
    private object EditorApplier {

        /**
         * Looked up once when the object is first used and reused for every later write.
         */
        private val applyMethod = findApplyMethod()

        private fun findApplyMethod(): Method? {
            try {
                return SharedPreferences.Editor::class.java.getMethod("apply")
            } catch (e: NoSuchMethodException) {

            }

            // Null makes every later apply call go straight to commit.
            return null
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        fun apply(editor: SharedPreferences.Editor) {
            try {
                // Invoking through reflection writes asynchronously, so the call returns before
                // the data reaches disk.
                if (applyMethod != null) {
                    applyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {

            } catch (e: IllegalAccessException) {

            } catch (e: InvocationTargetException) {

            }

            // Reached when apply is missing or its invocation throws; commit writes synchronously
            // on the calling thread.
            editor.commit()
        }
    }
}
