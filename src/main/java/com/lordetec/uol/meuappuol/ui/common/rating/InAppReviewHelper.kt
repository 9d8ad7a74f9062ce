package com.lordetec.uol.meuappuol.ui.common.rating

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.lordetec.uol.meuappuol.storage.PreferencesStore

/**
 * Wraps the Play Core in-app review flow.
 */
class InAppReviewHelper {
    companion object {
        private fun finishIfRequested(finishActivity: Boolean, activity: AppCompatActivity) {
            if (finishActivity) {
                activity.finish()
            }
        }

        /**
         * If the request fails or returns no ReviewInfo, no flow is launched, and the activity is
         * still finished when finishActivity is true.
         */
        fun requestReview(activity: AppCompatActivity, prefs: PreferencesStore, finishActivity: Boolean) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()

            request.addOnCompleteListener { requestTask ->
                if (requestTask.isSuccessful) {
                    // We got the ReviewInfo object
                    requestTask.result?.let { reviewInfo ->
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener { flowTask ->
                            // Count each completed in-app review flow
                            if (flowTask.isSuccessful) {
                                // Play reports success when the flow ends, not when a review is
                                // posted. For example, a stored 4 becomes 5.
                                prefs.maxAttemptsShowRatingStore = prefs.maxAttemptsShowRatingStore + 1
                            }
                            // Runs whether the flow succeeded or not.
                            finishIfRequested(finishActivity, activity)
                        }
                    } ?: finishIfRequested(finishActivity, activity)
                } else {
                    finishIfRequested(finishActivity, activity)
                }
            }
        }
    }
}
