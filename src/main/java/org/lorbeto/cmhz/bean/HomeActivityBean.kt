/*
 * Holds a list of home-page entries (splash ad, banners, category tiles): a status code and
 * message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class HomeActivityBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * id opens the ad detail, image is the picture URL and shop is the linked shop's id as text.
     */
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("image")
        val image: String,
        @SerializedName("shop")
        val shop: String
    )
}
