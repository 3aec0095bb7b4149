/*
 * Holds the WeChat prepay parameters for an order: a status code and message wrapping one Data
 * object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class WXPayBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * The JSON key "package" is a Kotlin keyword, so it is read into packageX.
     */
    data class Data(
        @SerializedName("appid")
        val appid: String,
        @SerializedName("noncestr")
        val noncestr: String,
        @SerializedName("package")
        val packageX: String,
        @SerializedName("partnerid")
        val partnerid: String,
        @SerializedName("prepayid")
        val prepayid: String,
        @SerializedName("sign")
        val sign: String,
        @SerializedName("timestamp")
        val timestamp: String
    )
}
