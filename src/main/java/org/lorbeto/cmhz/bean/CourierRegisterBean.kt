/*
 * Holds a courier's registration record: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CourierRegisterBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * status is "0" while under review and "2" when rejected; company is the express company.
     */
    data class Data(
        @SerializedName("audit_remarks")
        val auditRemarks: String,
        @SerializedName("company")
        val company: String,
        @SerializedName("company_address")
        val companyAddress: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("username")
        val username: String
    )
}
