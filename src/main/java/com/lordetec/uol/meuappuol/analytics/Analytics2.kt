/*
 * Reports analytics from Activities and Contexts: a screen view goes to both Firebase Analytics
 * and comScore, while any other event goes to Firebase alone. Both Firebase paths build a
 * parameter Bundle with ParametersBuilder. They add the standard keys first and the caller's
 * custom dimensions last, then write a debug Timber line and log the Bundle. Nothing is kept
 * between calls, and the Firebase instance is fetched on each call.
 */
package com.lordetec.uol.meuappuol.analytics

import android.app.Activity
import android.content.Context
import android.util.Log

import com.comscore.Analytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.lordetec.uol.meuappuol.R

import timber.log.Timber

class Analytics2 {
    companion object {
        fun trackScreen(
            activity: Activity,
            nameScreen: String,
            customDimen: Map<String, String> = hashMapOf()
        ) {
            // Firebase is sent first, then comScore, and both get the same screen name.
            sendFirebaseScreen(activity, nameScreen, customDimen)
            sendComscoreView(activity, nameScreen)
        }

        private fun sendFirebaseScreen(
            activity: Activity,
            screenName: String,
            customDimen: Map<String, String>
        ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
            val params = ParametersBuilder().apply {
                param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                // The class parameter is the activity's simple class name.
                param(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
                // Custom dimensions are put after the standard keys, so a dimension named like a
                // standard key replaces that value in the Bundle.
                customDimen.forEach {
                    param(it.key, it.value)
                }
            }

            Timber.log(Log.DEBUG, "send screen to firebase screenName[$screenName]")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params.bundle)
        }

        private fun sendComscoreView(activity: Activity, nameScreen: String) {
            val props = mutableMapOf<String, String>()
            // The comScore property key comes from a string resource, so only the value changes
            // from screen to screen.
            props[activity.getString(R.string.screenname_comscore)] = nameScreen
            Analytics.notifyViewEvent(props)
        }

        fun sendFirebaseEvent(
            context: Context,
            itemName: String,
            contentType: String = "",
            featureTag: String? = null,
            screenType: ScreenType? = null,
            customDimen: Map<String, String> = hashMapOf()
        ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val params = ParametersBuilder().apply {
                // This key is always set: it holds the constant's name, such as "PIX", or the text
                // "null" when no type is given.
                param("screen_type", screenType.toString())
                if (contentType.isNotEmpty()) {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                }
                featureTag?.let { featureTag ->
                    param("feature_tag", featureTag)
                }
                customDimen.forEach {
                    param(it.key, it.value)
                }
            }
            Timber.log(Log.DEBUG, "send event to firebase itemName[$itemName]")
            // itemName becomes the event name itself, not a parameter.
            firebaseAnalytics.logEvent(itemName, params.bundle)
        }
    }
}
