/*
 * Gson-mapped reply that carries only a status code and a message, for requests whose answer has
 * no data worth reading.
 */
package org.lorbeto.cmhz.bean

import com.google.gson.annotations.SerializedName

data class BaseBean(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String
)
