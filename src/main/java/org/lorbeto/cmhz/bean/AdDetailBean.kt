/*
 * Holds the reply for one ad or activity page: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class AdDetailBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * content is HTML. shop is the linked shop's id as a number, 0 when the page links no shop.
     */
    data class Data(
        @SerializedName("content")
        val content: String,
        @SerializedName("shop")
        val shop: Int,
        @SerializedName("title")
        val title: String
    )
}
