/*
 * Holds a shop's goods categories: a status code and message wrapping a list of Data.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class GoodsTypeBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * id, className and classPic are var, so a category can be rewritten into the "more" tile
     * after parsing. sid is the id of the shop the category belongs to.
     */
    data class Data(
        @SerializedName("class_name")
        var className: String,
        @SerializedName("class_pic")
        var classPic: String,
        @SerializedName("id")
        var id: String,
        @SerializedName("sid")
        val sid: String
    )
}
