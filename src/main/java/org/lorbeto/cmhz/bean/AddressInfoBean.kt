/*
 * Holds one saved address for editing: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class AddressInfoBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * province, city, district and community are region ids; the *Name fields may be null.
     */
    data class Data(
        @SerializedName("address")
        val address: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("city_name")
        val cityName: String?,
        @SerializedName("community")
        val community: String,
        @SerializedName("community_name")
        val communityName: String?,
        @SerializedName("district")
        val district: String,
        @SerializedName("district_name")
        val districtName: String?,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("province")
        val province: String,
        @SerializedName("province_name")
        val provinceName: String?,
        @SerializedName("realname")
        val realname: String
    )
}
