/*
 * Holds the newest app version: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class VersionBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * appUrl is the APK download URL; updateStatus "3" forces the update.
     */
    data class Data(
        @SerializedName("app_content")
        val appContent: String,
        @SerializedName("app_url")
        val appUrl: String,
        @SerializedName("update_status")
        val updateStatus: String
    )
}
