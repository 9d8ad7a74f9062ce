/*
 * Opens the solve details screen from a card. The card's data is packed into intent extras and a
 * details event is sent first. Where the platform allows, the card's image is animated into the
 * new screen as a shared element. Named gives the same entry point under other parameter names,
 * reached through instance.
 */
package com.lordetec.uol.meuappuol.navigation

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.View
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.enums.InsuranceType
import com.lordetec.uol.meuappuol.ui.logged.productsuol.uolsolve.solvepager.solvedetails.SolveDetailsActivity

object SolveDetailsNavigator {

    fun trackEvent(activity: Activity, eventName: String, content: String) {
        activity.trackEvent(eventName, content, "MURS")
    }

    /**
     * The extra keys used here are what SolveDetailsActivity must read. safeUrl carries
     * safeType.displayName, and listSequence is sent as an IntArray because putExtra has no
     * List<Int> overload.
     */
    fun openSolveDetails(activity: Activity, toolbarTitle: String, view: View, image: Int, dataDetails:Array<String>,listSequence:List<Int>, safeType: InsuranceType) {

        val intentSolveDetails = Intent(activity, SolveDetailsActivity::class.java)

        intentSolveDetails.putExtra("toolbarTitle", toolbarTitle)
        intentSolveDetails.putExtra("imageResId", image)
        intentSolveDetails.putExtra("safeUrl", safeType.displayName)
        intentSolveDetails.putExtra("dataDetails", dataDetails)
        intentSolveDetails.putExtra("listSequence",listSequence.toIntArray())

        // The event content is the title, lowercased, with spaces turned into underscores; for
        // example "Home Help" becomes "home_help".
        trackEvent(
            activity,
            "resolve_detalhes",
            toolbarTitle.replace(" ", "_").toLowerCase()
        )

        val current = Build.VERSION.SDK_INT;

        // The destination view must use the same "imageSolve" transition name for the
        // shared-element animation to match. Below Lollipop, the activity opens with no
        // transition.
        if (current >= Build.VERSION_CODES.LOLLIPOP) {
            val options =
                ActivityOptions.makeSceneTransitionAnimation(activity, view, "imageSolve")
            activity.startActivity(intentSolveDetails, options.toBundle())
        } else {
            activity.startActivity(intentSolveDetails)
        }

    }

    /**
     * Entry the card fragments reach as SolveDetailsNavigator.instance, with named arguments.
     */
    val instance = Named

    object Named {
        /**
         * Forwards the arguments in the same order, so title, image view, image id, content,
         * control list and product map one-to-one onto openSolveDetails.
         */
        fun openSolveDetails(activity: Activity, title: String, image: View, imageID: Int, contentList: Array<String>, controlList: List<Int>, productId: InsuranceType) =
            SolveDetailsNavigator.openSolveDetails(activity, title, image, imageID, contentList, controlList, productId)
    }
}
