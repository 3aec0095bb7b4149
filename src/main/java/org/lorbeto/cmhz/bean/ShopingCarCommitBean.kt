/*
 * Holds the order created from the cart: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class ShopingCarCommitBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * All text; orderTime is unix seconds.
     */
    data class Data(
        @SerializedName("order_money")
        val orderMoney: String,
        @SerializedName("order_num")
        val orderNum: String,
        @SerializedName("order_time")
        val orderTime: String
    )
}
