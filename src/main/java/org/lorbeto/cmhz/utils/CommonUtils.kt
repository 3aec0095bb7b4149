/*
 * Small helpers shared by every screen: toasts that may be sent from any thread, the login gate,
 * dialling, bitmap scaling for HTML images and date conversions. Nothing here keeps a Context of
 * its own; each helper uses App.mContext, so App.onCreate must have run first.
 */
package org.lorbeto.cmhz.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.lorbeto.cmhz.App
import org.lorbeto.cmhz.ui.login.LoginActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Callers are often OkHttp worker threads, so the toast is always posted to the main looper.
     */
    fun sendToast(msg: String?) {
        mainHandler.post {
            Toast.makeText(App.mContext, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Answers true when a user number is stored; otherwise opens LoginActivity and answers false.
     */
    fun isLogin(context: Context): Boolean {
        if (App.mUserNUM.isEmpty()) {
            val intent = Intent(context, LoginActivity::class.java)
            // A plain Context (an adapter's, say) has no task to start the activity in.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return false
        }
        return true
    }

    /**
     * Three callers ask for CALL_PHONE first and two do not, so the number is called directly only
     * when the permission is held and is otherwise put into the dialer.
     */
    fun callPhone(phone: String) {
        val granted = ContextCompat.checkSelfPermission(
            App.mContext,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
        val action = if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL
        val intent = Intent(action, Uri.parse("tel:$phone"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        App.mContext.startActivity(intent)
    }

    /**
     * Scales the bitmap to the screen width, keeping its aspect ratio.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val width = ScreenUtils.screenWidth
        if (bitmap.width <= 0 || width <= 0) {
            return bitmap
        }
        val height = (bitmap.height.toLong() * width / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * Parses the text with the pattern and answers epoch seconds (callers Integer.parseInt the
     * result); text that does not parse gives 0.
     */
    fun getStringToDate(date: String, pattern: String): Long {
        return try {
            val time = SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time ?: 0L
            time / 1000
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    fun getDataToString(ms: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(ms))
    }

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    fun getDataToStringLite(ms: Long): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(ms))
    }
}
