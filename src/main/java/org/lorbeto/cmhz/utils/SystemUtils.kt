/*
 * Device brand, model and Android version, sent with feedback.
 */
package org.lorbeto.cmhz.utils

import android.os.Build

object SystemUtils {

    val deviceBrand: String
        get() = Build.BRAND

    val systemModel: String
        get() = Build.MODEL

    val systemVersion: String
        get() = Build.VERSION.RELEASE
}
