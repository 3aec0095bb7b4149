/*
 * The app's version code, sent with the update check.
 */
package org.lorbeto.cmhz.utils

import org.lorbeto.cmhz.BuildConfig

object VersionUtils {

    fun getVerCode(): Int = BuildConfig.VERSION_CODE
}
