/*
 * Holds the totals of the selected cart goods: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class ShopingCarMoneyBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * total is the cash amount; total2 plus virtual coins is the amount when paying with coins.
     */
    data class Data(
        @SerializedName("total")
        val total: Double,
        @SerializedName("total2")
        val total2: Double,
        @SerializedName("virtual")
        val virtual: Int
    )
}
