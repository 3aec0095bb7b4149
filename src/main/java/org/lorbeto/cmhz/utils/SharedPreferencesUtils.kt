/*
 * String values kept in one private preferences file of the application, through App.mContext.
 */
package org.lorbeto.cmhz.utils

import android.content.Context
import android.content.SharedPreferences
import org.lorbeto.cmhz.App

object SharedPreferencesUtils {

    private const val FILE_NAME = "local_cache"

    private fun preferences(): SharedPreferences =
        App.mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getLocalCache(key: String, default: String): String {
        return preferences().getString(key, default) ?: default
    }

    fun setLocalCache(key: String, value: String) {
        preferences().edit().putString(key, value).apply()
    }
}
