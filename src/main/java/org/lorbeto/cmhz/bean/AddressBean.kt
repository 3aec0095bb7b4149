/*
 * Holds a user's saved addresses: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class AddressBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * province, city, district and community are region ids; the *Name fields and address are the
     * display texts and may be null, so callers skip the missing ones.
     */
    data class Data(
        @SerializedName("address")
        val address: String?,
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
        @SerializedName("id")
        val id: String,
        @SerializedName("latitude")
        val latitude: String,
        @SerializedName("longitude")
        val longitude: String,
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
