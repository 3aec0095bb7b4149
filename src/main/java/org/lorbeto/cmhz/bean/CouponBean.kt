/*
 * Holds the coupons a user can apply: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CouponBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * money and condition are amounts as text; startTime and endTime are unix seconds as text.
     */
    data class Data(
        @SerializedName("condition")
        val condition: String,
        @SerializedName("end_time")
        val endTime: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("money")
        val money: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("start_time")
        val startTime: String
    )
}
