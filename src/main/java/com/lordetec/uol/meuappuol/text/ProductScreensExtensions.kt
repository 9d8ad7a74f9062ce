package com.lordetec.uol.meuappuol.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView

/**
 * View, text and navigation helpers the product screens (details, domains, professional e-mail,
 * site creator) call.
 */

fun show(view: View) {
    view.visibility = View.VISIBLE
}

/**
 * Same as String.colorizePart, in the call form the e-mail screens use.
 */
fun colorizePart(text: String, context: Context, coloredPart: String, color: Int): SpannableString =
    text.colorizePart(context, coloredPart, color)

/**
 * Opens the installed app with this package name, or its store page when it is not installed.
 */
fun openApp(context: Context, packageName: String) {
    val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun Activity.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Reports single taps on the recycler's rows with the row position and its view.
 */
fun RecyclerView.addOnItemClickListener(onClick: (position: Int, view: View) -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    }, Handler(Looper.getMainLooper()))
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y) ?: return false
            if (detector.onTouchEvent(e)) {
                val position = rv.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION) onClick(position, child)
            }
            return false
        }
    })
}
