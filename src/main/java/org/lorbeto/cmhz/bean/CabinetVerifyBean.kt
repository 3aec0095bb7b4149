/*
 * Holds the reply to a cabinet storage or take verification: a status code and message wrapping
 * one Data object with the door that opened.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CabinetVerifyBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    data class Data(
        @SerializedName("door_number")
        val doorNumber: String
    )
}
