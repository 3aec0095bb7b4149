/*
 * Holds the region tree for the city picker: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class HomeCityBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One region; districtList holds its child regions in the same form, so the tree nests
     * province, city and district.
     */
    data class Data(
        @SerializedName("districtList")
        val districtList: List<Data>,
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    )
}
