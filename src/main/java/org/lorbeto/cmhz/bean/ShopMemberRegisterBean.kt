/*
 * Holds the reply to a shop membership registration: a status code and message wrapping one Data
 * object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class ShopMemberRegisterBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * money is a number, 0.0 when the membership is free; startTime is unix seconds as text.
     */
    data class Data(
        @SerializedName("money")
        val money: Double,
        @SerializedName("order_num")
        val orderNum: String,
        @SerializedName("start_time")
        val startTime: String
    )
}
