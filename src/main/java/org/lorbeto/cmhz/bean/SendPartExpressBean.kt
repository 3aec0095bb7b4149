/*
 * Holds the express companies a parcel can go with: a status code and message wrapping a list of
 * Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class SendPartExpressBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String
    )
}
