/*
 * Holds the shopping cart grouped by shop: a status code and message wrapping a list of Data, each
 * holding its goods.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class ShopingCarBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * One shop of the cart; its keys are camelCase on the wire, like the shop keys elsewhere.
     */
    data class Data(
        @SerializedName("goods")
        val goods: List<Good>,
        @SerializedName("shopId")
        val shopId: String,
        @SerializedName("shopImg")
        val shopImg: String,
        @SerializedName("shopName")
        val shopName: String
    ) {
        /**
         * One cart line: id is the cart line's id, goodsMoney and number are text, select says
         * whether the line is checked for checkout.
         */
        data class Good(
            @SerializedName("goods_img")
            val goodsImg: String,
            @SerializedName("goods_money")
            val goodsMoney: String,
            @SerializedName("goods_title")
            val goodsTitle: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("number")
            val number: String,
            @SerializedName("select")
            val select: Boolean
        )
    }
}
