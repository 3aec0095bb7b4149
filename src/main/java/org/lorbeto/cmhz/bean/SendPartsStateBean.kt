/*
 * Holds which parcel-sending services are open: a status code and message wrapping one Data
 * object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class SendPartsStateBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * "1" means the service is open: courier for express sending, samecity for same-city sending.
     */
    data class Data(
        @SerializedName("courier")
        val courier: String,
        @SerializedName("samecity")
        val samecity: String
    )
}
