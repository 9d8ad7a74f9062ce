/*
 * Runs the logged-in area. A bottom navigation bar drives a Navigation host, and a right-side
 * drawer lists notifications fetched from the server. The Koin-provided presenter does the network
 * work and answers through the MenuLoggedView callbacks. onCreate attaches the presenter, wires
 * navigation, the recycler and the listeners, then starts a flexible in-app update check and FCM
 * token registration; onDestroy disposes the requests and unregisters the install listener.
 * Deletion runs delete button → presenter.loadNumbers → showNumbers dialog →
 * presenter.deleteNotifications → onNotificationsDeleted or showError, while onResume routes
 * push-requested screens from a map shared through AppApplication.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.onNavDestinationSelected
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.lordetec.uol.meuappuol.AppApplication
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.Analytics2
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.Notification
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.setGone
import com.lordetec.uol.meuappuol.text.setInvisible
import com.lordetec.uol.meuappuol.text.setVisible
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.clubuol.ClubMenuActivity
import com.lordetec.uol.meuappuol.ui.clubuol.search.SearchActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataActivity
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.DetailsNotificationActivity
import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.NotificationListAdapter
import com.lordetec.uol.meuappuol.ui.logged.onboarding.OnboardingAppActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import androidx.core.content.res.ResourcesCompat
import kotlinx.android.synthetic.main.activity_menu_logged.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import kotlin.collections.emptyList
import kotlin.collections.toList
import androidx.navigation.NavOptionsBuilder

class MenuLoggedActivity : AppCompatActivity(), MenuLoggedView,
        BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreateOptionsMenu and null until the options menu is inflated, so setupToolbarIcon
     * skips hiding the search item if a destination change arrives first.
     */
    private var menu: Menu? = null

    /**
     * Resolved from Koin on first access, which is attachView in onCreate, so view callbacks have
     * a target before any request starts.
     */
    val presenter by lazy { get<MenuLoggedPresenter>() }

    /**
     * Source of the bearer tokens, the user id, the access counter and the onboarding flag used
     * throughout.
     */
    private val session by lazy { get<PreferencesStore>() }

    private val connectionChecker = ConnectivityChecker()

    /**
     * Assigned in setupNavigation; navigateTo fails with an uninitialized-property error if it
     * runs before onCreate gets there.
     */
    private lateinit var navController: NavController

    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Created lazily on first use, which is registerListener in onCreate.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Created in setupRecycler; setupListeners registers its listener, so it must run after
     * setupRecycler.
     */
    lateinit var adapter: NotificationListAdapter

    /**
     * Select-all checkbox looked up inside the nav_notifications drawer view in onCreate.
     */
    private lateinit var radioSelect: CheckBox

    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    private lateinit var installListener: InstallStateUpdatedListener

    /**
     * Shows the action bar with the logo drawable and hides the search action; the destination
     * listener calls it for the account and products screens.
     */
    private fun setupToolbarIcon() {
        supportActionBar?.show()
        val toolbarIcon: ImageView = findViewById(ViewIds.image_toolbar_menu)
        toolbarIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_meu_uol))
        val searchIcon = menu?.findItem(R.id.action_search)
        searchIcon?.setVisible(false)
    }


    /**
     * Always puts the "value" key into the arguments, empty by default. The options from
     * toNavAnimation make a repeated tab tap reuse the destination rather than stack a copy.
     */
    private fun navigateTo(id: Int, value: String = "") {
        val bundle = Bundle()
        bundle.putString("value", value)
        navController.navigate(id, bundle, navOptions { toNavAnimation(id) })
    }

    /**
     * Function object passed as the AnimBuilder block so every tab switch uses the same short fade
     * for entering and exiting.
     */
    private object FadeAnimationConfig : (AnimBuilder) -> Unit {
        override fun invoke(animBuilder: AnimBuilder) {
            animBuilder.enter = R.anim.fade_in_short
            animBuilder.exit = R.anim.fade_out_short
        }
    }

    /**
     * Opens the club menu with the given string as the "notification" extra and slides it in from
     * the right.
     */
    override fun showNotificationDeleted(noti: String) {
        val intent = Intent(this, ClubMenuActivity::class.java)
        intent.putExtra("notification", noti)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    override fun showEmptyNotifications() {
        ToastUtils.showToast(this, getString(R.string.notification_not_selected))
    }

    /**
     * popUpTo set to the target id pops everything above an existing entry of that destination,
     * and launchSingleTop then avoids adding a duplicate when it is already on top.
     */
    private fun NavOptionsBuilder.toNavAnimation(containerId: Int) {
        popUpTo = containerId
        launchSingleTop = true
        val config = FadeAnimationConfig
        anim(config)
    }

    /**
     * Opens the shared web view screen for the given url with the "Nofilters" extra set to true.
     */
    private fun openWebView(url: String) {
        startActivity(
                intentFor<WebViewContainerActivity>()
                        .putExtra("url", url)
                        .putExtra("Nofilters", true)
        )
    }

    /**
     * Fetches the current FCM token asynchronously. On failure it only logs and returns, with no
     * retry; on success it hands the token and both bearer tokens from the session to the
     * presenter.
     */
    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        ToastUtils.logDebug(
                                MenuLoggedActivity::class.java.simpleName,
                                "getToken failed " + task.exception
                        )
                        return@OnCompleteListener
                    }

                    val token = task.result

                    ToastUtils.logDebug(
                            MenuLoggedActivity::class.java.simpleName,
                            "getToken Token $token"
                    )
                    presenter.saveUserTokenNotification(
                            session.apiBearerToken,
                            session.oauthBearerToken,
                            token
                    )
                })
    }

    /**
     * Works only with a network; otherwise it shows a toast and leaves the list as it is. It
     * clears the list and selection, shows the spinner and asks the presenter, which later calls
     * showNotifications, showErrorCode or showRequestError, each of which hides the spinner.
     */
    private fun loadNotifications() {
        if (connectionChecker.isNetworkAvailable(this)) {
            resetNotificationState()
            adapter.removeSelected()
            // These guards change the not-found panel and the spinner only when they are in the
            // opposite state.
            if (tela_notificacao_notfound.visibility == View.VISIBLE) {
                tela_notificacao_notfound.setVisibleOrGone()
            }

            if (loading_notification.visibility == View.GONE) {
                loading_notification.setVisibleOrGone(true)
            }
            presenter.loadNotifications(session.userIdPerson, session.oauthBearerToken)
        } else {
            ToastUtils.showToast(this, getString(R.string.internet_connection))
        }
    }


    /**
     * Counts activity creations in the session; it runs once per onCreate, so a configuration
     * change that recreates the activity also counts.
     */
    private fun incrementPage() {
        session.accessCount += 1
    }

    /**
     * The adapter created here is the one every notification method below reads and mutates.
     */
    private fun setupRecycler() {
        recycler_notification.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_notification.isNestedScrollingEnabled = false

        adapter = NotificationListAdapter(this)
        recycler_notification.adapter = adapter

    }

    /**
     * Maps a numeric tab code to a bottom item. Setting selectedItemId fires
     * onNavigationItemSelected, so tracking and navigation happen as for a tap; for example 8
     * selects nav_club and starts the presenter's club check. Code 10 opens a notification by
     * AppApplication.savedText instead of a tab, and null or any other code does nothing.
     */
    private fun selectBottomTab(tab: Int?) {
        when (tab) {
            0 -> bottomNavigationView.selectedItemId =
                    R.id.nav_account
            1 -> bottomNavigationView.selectedItemId =
                    R.id.nav_products
            9 -> bottomNavigationView.selectedItemId =
                    R.id.nav_perfil
            8 -> bottomNavigationView.selectedItemId =
                    R.id.nav_club
            10 -> openNotification(AppApplication.savedText)


        }
    }

    /**
     * Selects or clears every item in the adapter at once, driven by the select-all checkbox.
     */
    private fun setSelectionMode(isEnabled: Boolean) {
        adapter.selectAll(isEnabled)
    }

    override fun showUserHasClub() {
        val openClub = Intent(this, ClubMenuActivity::class.java)
        startActivity(openClub)
        overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short)
    }

    private fun selectAccountTab() {
        bottomNavigationView.selectedItemId = R.id.nav_account
    }


    //Setup com os fragments
    private fun setupNavigation() {
        // Stored in the field that navigateTo uses.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        bottomNavigationView = findViewById(R.id.navigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        val navController = findNavController(R.id.nav_host_fragment)
        // Keeps the toolbar in step with the destination: account and products show the logo
        // toolbar, and the hire-club and perfil screens hide the action bar entirely. Any other
        // destination leaves the toolbar as it was.
        navController.addOnDestinationChangedListener { _: NavController, navDestination: NavDestination, _: Bundle? ->
            when (navDestination.id) {
                R.id.nav_products -> setupToolbarIcon()
                R.id.hireClubFragment -> supportActionBar?.hide()
                R.id.nav_perfil -> supportActionBar?.hide()
                R.id.nav_account -> setupToolbarIcon()
            }
        }
    }

    /**
     * Indefinite, so it stays until the user acts. The action calls completeUpdate, which installs
     * the downloaded flexible update.
     */
    private fun showUpdateSnackbar() {
        Snackbar.make(
                findViewById(R.id.drawer_layout),
                "Atualização baixada!",
                Snackbar.LENGTH_INDEFINITE
        ).setAction("Aplicar") {
            appUpdateManager.completeUpdate()
        }.show()
    }

    /**
     * Swaps the clear text for the select-all row and unchecks it so selection starts empty, then
     * puts the adapter into selection mode and shows the delete button.
     */
    private fun enterSelectionMode() {
        text_clear_notification.setInvisible()
        select_notifications.visibility = View.VISIBLE
        radioSelect.isChecked = false

        adapter.enterSelectionMode()

        ll_container_button_delete.setVisibleOrGone(true)
    }

    /** Leaves selection mode with the notifications still listed and nothing selected. */
    private fun exitSelectionMode() {
        select_notifications.visibility = View.GONE
        adapter.exitSelectionMode()
        adapter.getSelectedPositions().clear()
        ll_container_button_delete.setVisibleOrGone()
        text_clear_notification.setVisible()
    }

    /**
     * The toolbar navigation icon toggles the start drawer.
     */
    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener {
            if (drawer_layout.isDrawerOpen(Gravity.START)) {
                drawer_layout.closeDrawer(Gravity.START)
            } else {
                drawer_layout.openDrawer(Gravity.START)
            }
        }
    }

    /**
     * Every event from this screen carries the fixed label "MML".
     */
    private fun trackEvent(category: String, action: String) {
        Analytics2.sendFirebaseEvent(this, category, action, "MML")
    }

    /**
     * Starts the flexible update flow, with request code 100, only when an update is available and
     * the flexible type is allowed. Progress then arrives through installListener, which shows the
     * snackbar on DOWNLOADED.
     */
    private fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask
                .addOnSuccessListener { appUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        Log.d("update", "update disponivel")
                        appUpdateManager
                                .startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        this,
                                        100
                                )
                    }
                    trackEvent("force_update", "click")
                }
                .addOnFailureListener {
                    Log.e("Error", "Failed to check for update")
                }

    }

    /**
     * Launches onboarding on top of this activity while the flag is false; this activity stays
     * underneath in the back stack.
     */
    private fun redirectToOnboardingIfNeeded() {
        if (!session.onboardingMyAccountAccess) {
            startActivity<OnboardingAppActivity>()
        }
    }

    /**
     * Empties the adapter and hides the selection row and the delete button; used before each
     * reload and after a delete.
     */
    private fun resetNotificationState() {
        text_clear_notification.setVisible()
        adapter.clearNotifications()
        select_notifications.visibility = View.GONE
        ll_container_button_delete.setVisibleOrGone()
    }


    /** MenuLoggedView implementations */
    override fun showNotifications(notificationList: List<Notification>?) {
        // A null list and an empty list are treated alike: the not-found panel shows and the
        // recycler and clear text are hidden.
        if (notificationList == null || notificationList.isEmpty()) {
            tela_notificacao_notfound.visibility = View.VISIBLE
            recycler_notification.visibility = View.GONE
            hideLoading()
            text_clear_notification.setGone()
        } else {
            tela_notificacao_notfound.visibility = View.GONE
            hideLoading()
            recycler_notification.visibility = View.VISIBLE
            adapter.setNotifications(notificationList)
            text_clear_notification.setVisible()
        }
    }

    /**
     * The spinner is always hidden first. A 500 shows the server-error toast, a 404 shows the
     * not-found panel with no toast, and any other code shows the generic receive-error toast.
     */
    override fun showErrorCode(statusCode: Int) {
        hideLoading()
        when (statusCode) {
            500 -> {
                ToastUtils.showToast(this, getString(R.string.menu_logged_notification_server_error))
            }
            404 -> {
                tela_notificacao_notfound.visibility = View.VISIBLE
            }
            else -> {
                ToastUtils.showToast(
                        this,
                        getString(R.string.menu_logged_error_received_notification)
                )
            }
        }
    }

    private fun hideLoading() {
        if (loading_notification.visibility == View.VISIBLE) {
            loading_notification.setVisibleOrGone()
        }
    }

    /**
     * Shown while the club check started from the bottom bar is pending.
     */
    override fun showMenuLoading() {
        menu_loading.setVisible()
    }

    override fun hideMenuLoading() {
        menu_loading.setGone()
    }

    override fun showRequestError() {
        hideLoading()
        ToastUtils.showToast(this, getString(R.string.menu_logged_notification_server_error))
    }

    /**
     * After a successful delete, the deleted items are removed from the adapter and selection mode
     * is left with the remaining ones listed.
     */
    override fun onNotificationsDeleted() {
        ToastUtils.showToast(this, getString(R.string.notification_exclud_success))
        adapter.removeSelected()
        // toList takes a snapshot before resetNotificationState calls clearNotifications, so the
        // remaining items still reach showNotifications.
        val remaining = adapter.getNotifications().toList()
        resetNotificationState()
        showNotifications(remaining)
    }

    /**
     * Checks bottom item index 2 by hand, because the club tap returned false and left the
     * selection unchanged, then opens the hire-club screen.
     */
    override fun showDeleteError() {
        bottomNavigationView.menu.getItem(2).isChecked = true
        navigateTo(R.id.hireClubFragment)
    }

    override fun showError() {
        ToastUtils.showToast(this, getString(R.string.notification_exclud_error))
    }


    /**
     * The presenter builds the map from the selected positions, and only its values are sent for
     * deletion. The positive button confirms the delete; the negative one leaves selection mode
     * without deleting. Styling runs after show() because the message view and buttons are read
     * from the dialog only once it is showing, and getButton is null-checked.
     */
    override fun showNumbers(numbersMap: Map<Int, String>) {
        ToastUtils.logDebug(
                MenuLoggedActivity::class.java.simpleName,
                "Position = " + numbersMap.size
        )
        val dialog = alert(
                getString(R.string.menu_logged_activity_notification_dialog_message),
                getString(R.string.menu_logged_activity_notification_dialog_title)
        ) {
            positiveButton(getString(R.string.menu_logged_activity_notification_dialog_button_positive)) {
                presenter.deleteNotifications(session.apiBearerToken, numbersMap.values.toList())

            }
            negativeButton(getString(R.string.menu_logged_activity_notification_dialog_button_negative)) {
                exitSelectionMode()
            }
        }.show()

        // Fonts are loaded with the dialog's context and applied to the message and to both
        // buttons below.
        val fontBlack = ResourcesCompat.getFont(dialog.context, R.font.uol_text_bold)
        val fontRegular = ResourcesCompat.getFont(dialog.context, R.font.uol_text_regular)

        dialog.findViewById<TextView>(android.R.id.message).typeface = fontRegular
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
            setTextColor(androidx.core.content.ContextCompat.getColor(this@MenuLoggedActivity, R.color.color_info))
            setBackgroundColor(androidx.core.content.ContextCompat.getColor(this@MenuLoggedActivity, R.color.yellow_dark))
            typeface = fontBlack
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
            setTextColor(androidx.core.content.ContextCompat.getColor(this@MenuLoggedActivity, R.color.color_info))
            typeface = fontBlack
        }
    }

    /**
     * The order matters. setupRecycler creates the adapter before setupListeners registers on it,
     * radioSelect is looked up before it gets its click listener, and the install listener is
     * registered before checkForUpdate so a DOWNLOADED status has a receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_logged)
        setSupportActionBar(toolbar)


        presenter.attachView(this)
        presenter.start()
        setupNavigation()
        setupRecycler()
        setupToolbar()

        radioSelect = nav_notifications.findViewById(R.id.radioSelect)
        radioSelect.isChecked = false

        incrementPage()
        redirectToOnboardingIfNeeded()
        setupListeners()

        installListener = InstallStateUpdatedListener { installState ->
           if (installState.installStatus() == InstallStatus.DOWNLOADED) {
               showUpdateSnackbar()
                   }
                }
        appUpdateManager.registerListener(installListener)
        checkForUpdate()
        registerFcmToken()

        trackScreen("menu_logado")
    }

    /**
     * The delete button hands the selected positions to the presenter, which answers with
     * showNumbers or showEmptyNotifications.
     */
    private fun setupListeners() {
        btn_delete.setOnClickListener {
            presenter.loadNumbers(adapter.getSelectedPositions())
        }
        text_clear_notification.setOnClickListener { this.enterSelectionMode() }
        text_cancel.setOnClickListener { this.exitSelectionMode() }
        imageButton.setOnClickListener {
            drawer_layout.closeDrawer(Gravity.RIGHT)
        }

        // The checkbox state after the click decides whether all items are selected or all
        // cleared.
        radioSelect.setOnClickListener {
            if (radioSelect.isChecked) {
                setSelectionMode(true)
            } else {
                setSelectionMode(false)

            }
        }
        adapter.setListener(object : NotificationListAdapter.NotificationListener {
            override fun onSelectionChanged(selected: Boolean) {
                showNotifications(emptyList())
            }

            // Closes the notification drawer and opens the details screen, passing the
            // notification's fields as extras.
            override fun onItemClick(notification: Notification) {
                drawer_layout.closeDrawer(Gravity.RIGHT)
                val intent = Intent(this@MenuLoggedActivity, DetailsNotificationActivity::class.java)
                intent.putExtra("title", notification.title)
                intent.putExtra("body", notification.body)
                intent.putExtra("imageUrl", notification.urlIcon)
                intent.putExtra("nomeBotao", notification.nameButton)
                intent.putExtra("urlBotao", notification.urlButton)
                startActivity(intent)
            }


        })


    }

    /**
     * Routing runs on every resume, not only the first; handleNavigationNotifications resets key 0
     * to -1, so each request is acted on once.
     */
    override fun onResume() {
        super.onResume()
        handleNavigationNotifications(AppApplication.savedMap)
    }

    override fun onDestroy() {
        presenter.disposeRequests()
        appUpdateManager.unregisterListener(installListener)
        super.onDestroy()
    }

    /**
     * Back closes the end drawer first; otherwise any tab but account returns to account, and only
     * on the account tab does the activity leave. For example, on products with the drawer closed,
     * the first back goes to account and the second exits.
     */
    override fun onBackPressed() {
        val bottomTabPosition = bottomNavigationView.selectedItemId
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else if (bottomTabPosition != R.id.nav_account) {
            selectAccountTab()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Keeps the menu so setupToolbarIcon can reach the search item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_logged_notifications, menu)
        return true
    }

    /**
     * Search opens SearchActivity with a title extra, and action_settings hides the clear text and
     * loads the notifications. Other items go to the navigation controller, with super as the
     * fallback. Only action_settings returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                trackEvent("busca_cupom", "click")
                val searchIntent = Intent(this, SearchActivity::class.java)
                searchIntent.putExtra("searchTitle", "O que você procura?")
                startActivity(searchIntent)
            }
            R.id.action_settings -> {
                text_clear_notification.setGone()
                trackEvent("notificacao", "click")
                loadNotifications()
                drawer_layout.openDrawer(GravityCompat.END)
                // Closes the notifications drawer if it is already fully open, otherwise opens it
                if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                    drawer_layout.closeDrawer(GravityCompat.END)
                } else {
                    drawer_layout.openDrawer(GravityCompat.END)
                }
                return true
            }
            else -> if (!item.onNavDestinationSelected(findNavController(R.id.nav_host_fragment))) {
                super.onOptionsItemSelected(item)
            }
        }
        return false
    }


    /**
     * Replaces the activity's intent so later reads of intent see the newest one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }


    /**
     * Returning true marks the tab as selected. The club tab returns false, so the selection stays
     * where it was until the presenter answers through showDeleteError (hire club) or showUserHasClub.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.nav_account -> {
                trackEvent("minha_conta", "click")
                navigateTo(R.id.nav_account)
                true
            }
            R.id.nav_products -> {
                trackEvent("meus_produtos", "click")
                navigateTo(R.id.nav_products)
                true
            }
            // The spinner shows before the asynchronous club check, and false keeps the previous
            // tab selected.
            R.id.nav_club -> {
                trackEvent("club_uol", "click")
                showMenuLoading()
                presenter.loadUserHasClub()
                false
            }
            R.id.nav_perfil -> {
                trackEvent("perfil", "click")
                navigateTo(R.id.nav_perfil)
                true
            }
            else -> false
        }
    }

    /**
     * Forwards the id to the presenter, which decides what to show.
     */
    fun openNotification(notificationId: String) {
        presenter.openNotification(notificationId)
    }

    /**
     * Reads key 0 as a route code. 1 to 4 open the payment, account data, statement and debit
     * payment screens, sliding from the left; 5 selects a bottom tab using key 1 as the tab code;
     * 6 and 7 open fixed web pages. A missing key or any other value opens nothing; for example
     * {0:5, 1:9} selects the perfil tab.
     */
    fun handleNavigationNotifications(navigationNotification: MutableMap<Int, Int>) {
        val key = 0
        when (navigationNotification[key]) {
            1 -> {
                startActivity<PaymentActivity>()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            2 -> {
                startActivity<AccountDataActivity>()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            3 -> {
                startActivity<AccountStatementActivity>()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            4 -> {
                startActivity<DebitPaymentActivity>()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            5 -> {
                selectBottomTab(navigationNotification[1])
            }
            6 -> {
                openWebView("https://contact.example/contact/AbreChat.do?skin=supHost")
            }
            7 -> {
                openWebView("https://business.example/ajuda")
            }

        }
        // Writes -1 under key 0 of AppApplication.savedMap whatever map was passed in, so the same
        // route is not replayed on the next resume.
        AppApplication.savedMap[0] = -1
    }
}
