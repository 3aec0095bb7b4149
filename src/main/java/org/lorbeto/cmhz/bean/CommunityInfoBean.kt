/*
 * Holds one community, as answered when a new one is added: a status code and message wrapping
 * one Data object.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class CommunityInfoBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val `data`: CommunityBean.Data,
    @SerializedName("msg")
    val msg: String
)
