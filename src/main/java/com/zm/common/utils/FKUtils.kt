/*
 * Opens the app's private preference file, fk_sp, through any given context.
 */
package com.zm.common.utils

import android.content.Context
import android.content.SharedPreferences

object FKUtils {
    private const val FILE_NAME = "fk_sp"

    /**
     * The app's own SharedPreferences.
     */
    fun getFksp(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
