/*
 * Holds the kinds of goods a parcel can be: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class SendPartsTypeBean(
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
        @SerializedName("picurl")
        val picurl: String,
        @SerializedName("title")
        val title: String
    )
}
