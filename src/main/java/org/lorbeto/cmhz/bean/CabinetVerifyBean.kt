/*
 * The reply to a cabinet storage or take verification has the shape of a take reply: the door that
 * opened is data.doorNumber.
 */
package org.lorbeto.cmhz.bean

typealias CabinetVerifyBean = CabinetTakeBean
