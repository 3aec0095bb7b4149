/*
 * The resend countdown of a "get code" button: while it runs the button is disabled and shows the
 * seconds left; when it ends the button gets back the text it had when this timer was made and is
 * enabled again.
 */
package org.lorbeto.cmhz.utils

import android.os.CountDownTimer
import android.widget.TextView

class CountDownTimerUtils(
    private val button: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    private val originalText: CharSequence = button.text

    override fun onTick(millisUntilFinished: Long) {
        button.isEnabled = false
        button.text = "${millisUntilFinished / 1000}秒"
    }

    override fun onFinish() {
        button.text = originalText
        button.isEnabled = true
    }
}
