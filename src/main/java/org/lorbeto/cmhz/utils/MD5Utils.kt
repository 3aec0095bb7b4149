/*
 * MD5 of a string as 32 lower-case hex digits; every request sends the MD5 of its timestamp as
 * its token.
 */
package org.lorbeto.cmhz.utils

import java.security.MessageDigest

object MD5Utils {

    fun getMD5(s: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(32)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
