/*
 * Holds search keyword suggestions: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class GoodsKeywordBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("title")
        val title: String
    )
}
