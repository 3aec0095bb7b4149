/*
 * Holds a page of communities: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CommunityBean(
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
        @SerializedName("name")
        val name: String
    )
}
