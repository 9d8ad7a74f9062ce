/*
 * Builds the profile screen: it greets the user by name and email read from the injected
 * PreferencesStore and lists the menu from MenuItem.getMenuItems in a RecyclerView. Taps are
 * routed by row index to open other screens, and each of those launches first checks for a
 * connected network, showing a toast instead when none is found. The exit row clears the session
 * and restarts at the logged-out menu in a fresh task. setupViews and the click listener set in
 * onViewCreated work on the same lazily built adapter.
 */
package com.lordetec.uol.meuappuol.ui.logged.profile

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.ui.common.about.AboutActivity
import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppActivity
import com.lordetec.uol.meuappuol.ui.common.help.HelpActivity
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductContainerActivity
import com.lordetec.uol.meuappuol.ui.common.rating.RatingActivity
import com.lordetec.uol.meuappuol.ui.logged.onboarding.OnboardingAppActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import org.koin.android.ext.android.inject

class ProfileFragment : Fragment() {

    /**
     * Although named viewModel, this is the PreferencesStore, supplying the user name, email and
     * the session cleared on exit.
     */
    private val viewModel: PreferencesStore by inject()

    private val menuAdapter by lazy {
        ProfileMenuAdapter(MenuItem.getMenuItems())
    }

    private fun logAnalyticsEvent(event: String) {
        requireContext().trackEvent(event, featureTag = "MMM")
    }

    /**
     * Returns false when there is no active network, since null network info makes the comparison
     * with true fail.
     */
    private fun isNetworkAvailable(context: Context) = (context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager)
        .activeNetworkInfo?.isConnected == true

    private fun setupViews() = requireView().run {
        findViewById<AppCompatTextView>(ViewIds.user_name).text =
            getString(R.string.profile_hello, viewModel.userName)
        findViewById<AppCompatTextView>(ViewIds.user_email).text =
                viewModel.userEmail
        findViewById<RecyclerView>(ViewIds.recycler_menu).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = menuAdapter
        }
    }

    /**
     * Starts the given activity with a slide-in transition when a network is connected; otherwise
     * it shows the internet error toast and stays put. The toast is skipped if the fragment is no
     * longer attached to an activity.
     */
    private fun startScreen(clazz: Class<*>) {
        if (isNetworkAvailable(requireContext())) {
            startActivity(Intent(context, clazz))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            activity?.let { activity ->
                ToastUtils.showToast(activity, getString(R.string.error_internet))
            }
        }
    }

    /**
     * Same as startScreen but adds a boolean "isChat" extra, letting one activity serve two menu
     * rows.
     */
    private fun startScreenWithChat(clazz: Class<*>, isChat: Boolean) {
        if (isNetworkAvailable(requireContext())) {
            startActivity(Intent(context, clazz).apply {
                putExtra("isChat", isChat)

            })
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            activity?.let { activity ->
                ToastUtils.showToast(activity, getString(R.string.error_internet))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        requireActivity().trackScreen(getString(R.string.screen_name_profile))
        menuAdapter.setOnItemClickListener(object :
            ProfileMenuAdapter.OnMenuItemClickListener {
            override fun onMenuItemSelected(position: Int) {
                // Indexes follow the order of MenuItem.getMenuItems, so reordering that list
                // changes which branch each row reaches; an index above 7 does nothing.
                when (position) {
                    0 -> {
                        startScreen(ProductContainerActivity::class.java)
                        logAnalyticsEvent(getString(R.string.analytics_profile_novos_produtos))
                    }
                    1 -> {
                        startScreen(OnboardingAppActivity::class.java)
                        logAnalyticsEvent(getString(R.string.rever_onboarding))
                    }
                    2 -> {
                        startScreen(FreeAppActivity::class.java)
                        logAnalyticsEvent(getString(R.string.analytics_profile_free_apps))
                    }
                    3 -> {
                        startScreen(RatingActivity::class.java)
                        logAnalyticsEvent(getString(R.string.analytics_profile_rating))
                    }
                    // Rows 4 and 5 both open HelpActivity and log the same help event; only the
                    // isChat extra, true for the chat row, tells them apart.
                    4 -> {
                        startScreenWithChat(HelpActivity::class.java, true)
                        logAnalyticsEvent(getString(R.string.analytics_profile_help))
                    }
                    5 -> {
                        startScreenWithChat(HelpActivity::class.java, false)
                        logAnalyticsEvent(getString(R.string.analytics_profile_help))
                    }
                    6 -> {
                        startScreen(AboutActivity::class.java)
                        logAnalyticsEvent(getString(R.string.analytics_profile_about))
                    }
                    // Exit skips the network check. The event is logged while the session still
                    // exists, and CLEAR_TASK with NEW_TASK removes the whole back stack, so back
                    // cannot return to logged-in screens.
                    7 -> {
                        logAnalyticsEvent(getString(R.string.analytics_profile_exit))
                        startActivity(
                            Intent(requireContext(), MenuNotLoggedActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                        viewModel.clearSession()
                    }
                }
            }

        })
    }
}
