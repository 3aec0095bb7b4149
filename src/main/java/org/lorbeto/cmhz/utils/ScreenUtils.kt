/*
 * Screen size in pixels from App.mContext's display metrics. Callers read both the screenWidth
 * property and getScreenWidth(); the property's getter gets another JVM name so the two do not
 * clash.
 */
package org.lorbeto.cmhz.utils

import org.lorbeto.cmhz.App

object ScreenUtils {

    @get:JvmName("screenWidthPixels")
    val screenWidth: Int
        get() = App.mContext.resources.displayMetrics.widthPixels

    val screenHeight: Int
        get() = App.mContext.resources.displayMetrics.heightPixels

    fun getScreenWidth(): Int = screenWidth
}
