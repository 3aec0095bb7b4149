/*
 * Holds one saved address for editing: a status code and message wrapping one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class AddressInfoBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: AddressBean.Data,
    @SerializedName("msg")
    val msg: String
)
