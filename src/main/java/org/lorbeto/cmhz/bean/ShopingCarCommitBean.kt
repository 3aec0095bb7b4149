/*
 * The order created from the cart comes back in the shape of a parcel order: data.orderNum,
 * data.orderMoney and data.orderTime (unix seconds).
 */
package org.lorbeto.cmhz.bean

typealias ShopingCarCommitBean = SendPartsResultBean
