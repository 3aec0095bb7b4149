/*
 * Holds the storage order created for a cabinet deposit: a status code and message wrapping one
 * Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CabinetSaveBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * All text: startMoney is the amount to pay, prepareTime is unix seconds.
     */
    data class Data(
        @SerializedName("prepare_time")
        val prepareTime: String,
        @SerializedName("start_money")
        val startMoney: String,
        @SerializedName("storage_number")
        val storageNumber: String
    )
}
