/*
 * Counts down on Android's CountDownTimer in one-second steps, writing the time left as HH:MM:SS
 * into the given TextView on each tick and calling the supplied callback when time runs out.
 */
package com.lordetec.uol.meuappuol.ui.financial.pixpayment.created

import android.os.CountDownTimer
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat

class CountdownTextTimer(
    millisInFuture: Long,
    private val textView: TextView,
    private val onFinishListener: () -> Unit
) : CountDownTimer(millisInFuture, 1000) {

    private fun setDisplayText(text: String) {
        textView.text = text
    }

    override fun onFinish() {
        onFinishListener.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Splits the remaining milliseconds into fields. For example, 3725000 gives 1 hour, 2
        // minutes and 5 seconds, shown as 01:02:05. Hours wrap modulo 24.
        val hours: Long = millisUntilFinished / 3600000 % 24
        val minutes: Long = millisUntilFinished / 60000 % 60
        val seconds: Long = millisUntilFinished / 1000 % 60

        val formatter: NumberFormat = DecimalFormat("00")
        setDisplayText(
            formatter.format(hours) +
                ":" +
                formatter.format(minutes) +
                ":" +
                formatter.format(seconds)
        )
    }
}
