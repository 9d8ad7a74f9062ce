/*
 * Runs the not-logged-in home screen: a navigation drawer, a nav host of fragments, a looping
 * background video and a help bottom sheet with two expandable sections, pf and pj, each with its
 * own phone row. The activity is the MenuNotLoggedView for a MenuNotLoggedPresenter fetched lazily
 * from Koin. onResume binds and starts the presenter and hands it any help destination passed in
 * the intent, and the other MenuNotLoggedView overrides are how the presenter drives navigation,
 * the sheet and the dialer. While resumed, a Timer ticks every 100 ms and updateHomeText switches
 * the HomeFragment title at the 3700 ms video position. onCreate must initialise helpSheetBehavior
 * and navController before any later callback touches them, and the Timer lives only from onResume
 * to onPause.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.contactus.ApiCredentials
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppActivity
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductContainerActivity
import com.lordetec.uol.meuappuol.ui.common.terms.TermsActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginActivity
import com.lordetec.uol.meuappuol.ui.notlogged.notloggedhome.HomeFragment
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import org.koin.android.ext.android.getKoin

import java.util.Timer
import java.util.TimerTask

class MenuNotLoggedActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, MenuNotLoggedView {
    /**
     * Checked before opening the product container or the login screen; when offline, both show
     * the error_internet toast instead.
     */
    private var connectivityChecker = ConnectivityChecker()
    /**
     * Set at the end of onCreate and stays null before that; updateHomeText reads the fragments it
     * currently hosts.
     */
    private var navHostFragment: Fragment? = null
    private lateinit var placeholderImage: ImageView
    /**
     * Kept as a field, together with the callback below, so that onDestroy can remove the same
     * callback instance it added.
     */
    private lateinit var helpSheetBehavior: BottomSheetBehavior<*>
    private lateinit var helpSheetCallback: BottomSheetBehavior.BottomSheetCallback

    /**
     * Replaced with a new Timer on every onResume because onPause cancels it, and a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private lateinit var timer: Timer
    private lateinit var navController: NavController

    /**
     * Pops the current entry, then navigates with singleTop and popUpTo(id, inclusive), so any
     * older copy of the destination is cleared and a single instance ends up on top. showError
     * code 3 uses this for nav_about.
     */
    private fun navigateToDestination(id: Int) {
        navController.popBackStack()
        val navOptions = NavOptions.Builder()
        navOptions.setLaunchSingleTop(true)
        navOptions.setPopUpTo(id, true)
        val navOpt = navOptions.build()
        navController.navigate(id, null, navOpt)
    }

    private fun openFreeApp() {
        startActivity(Intent(this, FreeAppActivity::class.java))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    // true collapses the section, false toggles it
    private fun setPfHelpExpanded(expand: Boolean) {
        // A pf phone row left open is hidden before the section changes, so the number does not
        // stay visible while the details collapse or reopen.
        if (findViewById<LinearLayout>(ViewIds.tel_pf).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(ViewIds.tel_pf).visibility = View.GONE
        }

        if (expand) {
            findViewById<LinearLayout>(ViewIds.ll_pf).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_help_pf).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        } else {
            // Toggle branch: hidden details are shown with an up arrow after the sheet's top
            // margin is set to 50 px. Visible details are collapsed through hidePfDetails.
            if (findViewById<LinearLayout>(ViewIds.ll_pf).visibility == View.GONE) {
                setTopMargin(findViewById<LinearLayout>(ViewIds.bottom_sheet_help), 50)
                findViewById<LinearLayout>(ViewIds.ll_pf).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.image_help_pf).setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            } else {
                hidePfDetails()
            }
        }
    }

    // true collapses the section, false toggles it
    private fun setPjHelpExpanded(expand: Boolean) {
        // The tel_ng phone row belongs to the pj section and is hidden the same way the pf row is
        // above.
        if (findViewById<LinearLayout>(ViewIds.tel_ng).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(ViewIds.tel_ng).visibility = View.GONE
        }

        if (expand) {
            findViewById<LinearLayout>(ViewIds.ll_pj).visibility = View.GONE
            findViewById<ImageView>(ViewIds.image_help_pj).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        } else {
            // Same toggle as the pf section. Both sections use the same 50 px margin when they
            // open.
            if (findViewById<LinearLayout>(ViewIds.ll_pj).visibility == View.GONE) {
                setTopMargin(findViewById<LinearLayout>(ViewIds.bottom_sheet_help), 50)
                findViewById<LinearLayout>(ViewIds.ll_pj).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.image_help_pj).setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            } else {
                hidePjDetails()
            }
        }
    }

    private fun openProductContainer(controlTab: Int) {
        // Offline, the toast is shown and no activity starts.
        if (connectivityChecker.isNetworkAvailable(this)) {
            // The tab index travels as the "controlTab" extra, built through Anko's intent helper.
            startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(this, ProductContainerActivity::class.java,
                arrayOf<Pair<String, Any?>>("controlTab" to controlTab)
            ))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            val toastText = getString(R.string.error_internet)
            ToastUtils.showToast(this@MenuNotLoggedActivity, toastText)
        }
    }

    private fun readVideoDuration() {
        findViewById<VideoView>(ViewIds.video_view).duration
    }

    /**
     * Margins are raw pixels, not dp. Left, right and bottom are forced to 0. Views whose layout
     * params carry no margins are left untouched.
     */
    private fun setTopMargin(
        view: View, pixels: Int) {
        var params = view.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(0, pixels, 0, 0)
            view.requestLayout()
        }
    }


    /**
     * Clears the translucent status flag. On Lollipop and later it lets the window draw the bar
     * background and sets it to black.
     */
    private fun makeStatusBarTransparent() {
        val w = window
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = androidx.core.content.ContextCompat.getColor(this@MenuNotLoggedActivity,R.color.black)
            }
        }
    }

    /**
     * TimerTask.run executes on the timer's own thread, so updateHomeText is posted to the UI
     * thread because it touches views and fragments. The task starts at once and repeats every 100
     * ms. Every call adds another task to the same timer. Timer.schedule throws if the timer is
     * cancelled, and that exception is caught and printed here.
     */
    private fun startTextRotation() {
        try {
            val task = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        updateHomeText()
                    }
                }
            }
            timer.schedule(task, 0, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startVideo() {
        // Builds an android.resource URI that addresses the raw video by its resource id inside
        // this package.
        val path = "android.resource://" + this.packageName + "/" + R.raw.video_to_home_min
        val uri = Uri.parse(path)

        findViewById<VideoView>(ViewIds.video_view).setVideoURI(uri)
        // The placeholder image covers the video from the moment it is prepared. The first
        // MEDIA_INFO_VIDEO_RENDERING_START event removes it, so the user does not see a blank
        // frame. Returning true marks each info event as handled.
        findViewById<VideoView>(ViewIds.video_view).setOnPreparedListener { mp ->
            placeholderImage.visibility = View.VISIBLE
            mp.setOnInfoListener { _, what, _ ->
                readVideoDuration()
                startTextRotation()
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    placeholderImage.visibility = View.GONE
                }
                return@setOnInfoListener true
            }
            // Looping makes the position drop back to 0 after each run, which updateHomeText
            // relies on to restore the first title.
            mp.isLooping = true
        }
        // Called right after setting the URI. VideoView defers the start until the player is
        // prepared.
        findViewById<VideoView>(ViewIds.video_view).start()
    }

    /**
     * Each button sends its key string to the presenter and then logs an analytics event. The two
     * call buttons also scroll the help sheet to the bottom so that the phone row they reveal can
     * be seen.
     */
    private fun bindHelpButtons() {
        findViewById<MaterialButton>(ViewIds.btn_conheca_pf).setOnClickListener {
            presenter.onButtonClick("backdrop_products_pf")
            trackEvent("novos_produtos_ajuda_pf", featureTag = "MAN")
        }
        findViewById<MaterialButton>(ViewIds.btn_perguntas_pf).setOnClickListener {
            presenter.onButtonClick("pf_perguntas")
            trackEvent("perguntas_frequentes_pf", featureTag = "MAN")
        }
        findViewById<MaterialButton>(ViewIds.btn_ligar_central_pf).setOnClickListener {
            presenter.onButtonClick("call_pf")
            scrollHelpToBottom()
            trackEvent("ligar_na_central_pf", featureTag = "MAN")
        }

        findViewById<MaterialButton>(ViewIds.btn_conheca_pj).setOnClickListener {
            presenter.onButtonClick("backdrop_produts_pj")
            trackEvent("novos_produtos_ajuda_pj", featureTag = "MAN")
        }
        findViewById<MaterialButton>(ViewIds.btn_perguntas_pj).setOnClickListener {
            presenter.onButtonClick("pj_perguntas")
            trackEvent("perguntas_frequentes_pj", featureTag = "MAN")
        }
        findViewById<MaterialButton>(ViewIds.btn_ligar_central_pj).setOnClickListener {
            presenter.onButtonClick("call_pj")
            scrollHelpToBottom()
            trackEvent("ligar_na_central_pj", featureTag = "MAN")
        }
    }

    /**
     * Waits for a global layout pass in which the scroll view has a non-zero height, then removes
     * the listener so the scroll runs only once. The target is the last child's bottom plus
     * paddingBottom minus the viewport height, and the delta is measured from the current scrollY.
     * Example: child bottom 1200, padding 20 and height 800 give a target of 420; from scrollY 100
     * the delta is 320.
     */
    private fun scrollHelpToBottom() {
        findViewById<NestedScrollView>(ViewIds.layout_scroll_help).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val viewHeight = findViewById<NestedScrollView>(ViewIds.layout_scroll_help).height
                if (viewHeight > 0) {
                    findViewById<NestedScrollView>(ViewIds.layout_scroll_help).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val childBottom = findViewById<NestedScrollView>(ViewIds.layout_scroll_help).getChildAt(findViewById<NestedScrollView>(ViewIds.layout_scroll_help).childCount - 1).bottom + findViewById<NestedScrollView>(ViewIds.layout_scroll_help).paddingBottom - viewHeight
                    val deltaScrollY = childBottom - findViewById<NestedScrollView>(ViewIds.layout_scroll_help).scrollY
                    findViewById<NestedScrollView>(ViewIds.layout_scroll_help).smoothScrollBy(0, deltaScrollY)
                    findViewById<NestedScrollView>(ViewIds.layout_scroll_help).scrollBy(0, deltaScrollY)
                }
            }
        })
    }

    private fun hidePfDetails() {
        findViewById<LinearLayout>(ViewIds.ll_pf).visibility = View.GONE
        findViewById<ImageView>(ViewIds.image_help_pf).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
    }

    private fun hidePjDetails() {
        findViewById<LinearLayout>(ViewIds.ll_pj).visibility = View.GONE
        findViewById<ImageView>(ViewIds.image_help_pj).setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
    }

    /**
     * Shows the app bar directly instead of waiting for the STATE_COLLAPSED callback.
     */
    private fun collapseBottomSheet() {
        helpSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        findViewById<AppBarLayout>(ViewIds.appbar_inicio).visibility = View.VISIBLE
    }

    /**
     * With peekHeight 0, the collapsed sheet shows nothing. With isHideable false, it moves only
     * between collapsed and expanded.
     */
    private fun setupBottomSheet() {
        helpSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(ViewIds.bottom_sheet_help))
        helpSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        helpSheetBehavior.peekHeight = 0
        helpSheetBehavior.isHideable = false

        // Expanded hides the app bar with INVISIBLE, which keeps its layout space. Collapsed
        // brings the bar back and closes any open pf or pj section, so the sheet always reopens
        // with both sections folded.
        helpSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) findViewById<AppBarLayout>(ViewIds.appbar_inicio).visibility = View.INVISIBLE
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<AppBarLayout>(ViewIds.appbar_inicio).visibility = View.VISIBLE
                    if (findViewById<LinearLayout>(ViewIds.ll_pj).visibility == View.VISIBLE) hidePjDetails()
                    if (findViewById<LinearLayout>(ViewIds.ll_pf).visibility == View.VISIBLE) hidePfDetails()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
        helpSheetBehavior.addBottomSheetCallback(helpSheetCallback)
    }

    @get:JvmName("userSessionLazy") // the lazy getter would clash with getUserSession()
    private val userSession: PreferencesStore by lazy {
        // Resolved from Koin on first access, with no qualifier and no parameters.
        getKoin().get<PreferencesStore>(
            PreferencesStore::class, null, null
        )
    }

    private fun getUserSession(): PreferencesStore = userSession

    private fun handleLaunchIntent(){
        // Defaults to -1 when the extra is absent. Removing it means a later onResume on the same
        // intent passes -1 instead of repeating the navigation.
        val urlDestination = intent.getIntExtra("NAVIGATE_INTERN_HELP_NOT_LOGGED", -1)
        intent.removeExtra("NAVIGATE_INTERN_HELP_NOT_LOGGED")
        getPresenter().onItemSelected(urlDestination)
    }

    /**
     * Only codes 3 and 4 are acted on; any other code is ignored.
     */
    override fun showError(errorType: Int) {
        when(errorType){
            3 ->{
                navigateToDestination(R.id.nav_about)
            }
            4 ->{
                openFreeApp()
            }
        }
    }

    override fun showSignupPage() {
        findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        expandHelpSheet()
    }

    /**
     * Does nothing when the sheet is already expanded. Otherwise it applies a 100 px top margin
     * before expanding, which differs from the 50 px the section toggles use.
     */
    fun expandHelpSheet(){
        if(helpSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            setTopMargin(findViewById<LinearLayout>(ViewIds.bottom_sheet_help), 100)
            helpSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            findViewById<AppBarLayout>(ViewIds.appbar_inicio).visibility = View.INVISIBLE
        }
    }

    /**
     * The target URL and a "Nofilters" flag set to true go to WebViewContainerActivity as extras.
     */
    override fun openHelpUrl(url: String) {
        val intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(
            this, WebViewContainerActivity::class.java, arrayOf()
        )

        intent.putExtra("url", url)
        intent.putExtra("Nofilters", true)
        startActivity(intent)
    }

    /**
     * Order matters: the layout and toolbar come first, then the drawer toggle and listeners, then
     * the bottom sheet behavior and navigation lookups that onResume and the presenter callbacks
     * depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_not_logged)
        val toolbar : Toolbar = findViewById(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        trackScreen(getString(R.string.screenname_home))

        val toggle = ActionBarDrawerToggle(
            this, findViewById<DrawerLayout>(ViewIds.drawer_layout), toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        placeholderImage = findViewById(R.id.placeholder)

        // Despite its name, this holds the content root ViewGroup. Its first child gets
        // stable-layout and hide-navigation flags.
        val window = findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup
        val view = window?.getChildAt(0)
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        supportActionBar?.let {
            it.setTitle("")
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setHomeButtonEnabled(true)
        }

        findViewById<DrawerLayout>(ViewIds.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
        // The drawer toggle icon is tinted white after syncState has set its arrow state.
        toggle.drawerArrowDrawable.setColor(androidx.core.content.ContextCompat.getColor(this,R.color.white))

        findViewById<NavigationView>(ViewIds.nav_view_inicial).setNavigationItemSelectedListener(this)

        // Tapping a header toggles its own section and forces the other one closed, so at most one
        // section is open.
        findViewById<LinearLayout>(ViewIds.exibir_btn_pf_help).setOnClickListener {
            trackEvent("expan_ajuda_voce", featureTag = "MNL")
            setPfHelpExpanded(false)
            setPjHelpExpanded(true)
        }
        findViewById<LinearLayout>(ViewIds.exibir_btn_pj_help).setOnClickListener {
            trackEvent("expan_ajuda_negocio", featureTag = "MNL")
            setPjHelpExpanded(false)
            setPfHelpExpanded(true)
        }
        findViewById<ImageView>(ViewIds.image_back_help).setOnClickListener{
            collapseBottomSheet()
        }

        setupBottomSheet()
        bindHelpButtons()

        if (Build.VERSION.SDK_INT >= 21 ){
            makeStatusBarTransparent()
        }

        findViewById<TextView>(ViewIds.tel_number_pf).setOnClickListener{
            dialPhone("40000001")
        }
        findViewById<TextView>(ViewIds.tel_number_ng).setOnClickListener{
            dialPhone("40000002")
        }

        // Returning true marks playback errors as handled, which stops VideoView from showing its
        // default error dialog.
        findViewById<VideoView>(ViewIds.video_view).setOnErrorListener { _, _, _ -> true }


        // The navigation controller and host fragment are looked up last. onResume runs after
        // onCreate, so they are set before handleLaunchIntent or the drawer can use them.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_not_logged)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_not_logged)
    }

    override fun onDestroy() {
        super.onDestroy()
        helpSheetBehavior.removeBottomSheetCallback(helpSheetCallback)
    }

    /**
     * Acts only when the first fragment in the nav host is a HomeFragment that is still added. A
     * video position of 3700 ms or more shows menu_not_logged_text_two; a lower position shows the
     * other string. Example: a tick at 3800 ms switches to text two, and after the loop restarts
     * near 0 the first text returns within one 100 ms tick.
     */
    fun updateHomeText() {
        val homeFragments = navHostFragment?.childFragmentManager?.fragments
        val currentInteractionFragment = homeFragments?.firstOrNull()

        if (findViewById<VideoView>(ViewIds.video_view).currentPosition >= 3700 && currentInteractionFragment is HomeFragment) {
            if (currentInteractionFragment.isAdded) {
                currentInteractionFragment.updateTitle(getString(R.string.menu_not_logged_text_two))
            }
        } else if (findViewById<VideoView>(ViewIds.video_view).currentPosition < 3700 && currentInteractionFragment is HomeFragment) {
            if (currentInteractionFragment.isAdded) {
                currentInteractionFragment.updateTitle(getString(R.string.um_universo_de_n_possibilidades_na_palma_da_sua_m_o))
            }
        }
    }

    override fun openBackdropProducts(controlTabPosition: Int) {
        openProductContainer(controlTabPosition)
    }

    /**
     * When online, it logs the event, opens LoginActivity and finishes this activity so that back
     * does not return here. When offline, only the toast appears.
     */
    fun abrirTelaDeLogin(view: View) {
        if (connectivityChecker.isNetworkAvailable(this)) {
            trackEvent("abrir_login_menu", featureTag = "MNL")
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            val toastText = getString(R.string.error_internet)
            ToastUtils.showToast(this@MenuNotLoggedActivity, toastText)
        }
    }

    /**
     * Opens TermsActivity and finishes this screen, with the same slide transition used elsewhere.
     */
    override fun showLoggedMenu() {
        startActivity(org.jetbrains.anko.internals.AnkoInternals.createIntent(
            this, TermsActivity::class.java, arrayOf()
        ))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    /**
     * Collapses the sheet first. ACTION_DIAL only pre-fills the dialer with the number and places
     * no call itself.
     */
    override fun dialPhone(telefone : String){
        collapseBottomSheet()
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data  = Uri.parse("tel:$telefone")
        startActivity(intent)
    }

    override fun showUserData(apiCredentials: ApiCredentials?) {
        // Stores the token type and access token joined by one space.
        getUserSession().apiBearerToken = "${apiCredentials?.token_type} ${apiCredentials?.access_token}"
    }

    /**
     * The token parameter is ignored. The presenter receives the oauthToken kept in
     * PreferencesStore.
     */
    override fun showInitialState(token: Any) {
        getPresenter().onTokenResult(getUserSession().oauthToken)
    }

    @get:JvmName("presenterLazy") // the lazy getter would clash with getPresenter()
    private val presenter: MenuNotLoggedPresenter by lazy {
        getKoin().get<MenuNotLoggedPresenter>(
            MenuNotLoggedPresenter::class, null, null
        )
    }

    override fun getPresenter(): MenuNotLoggedPresenter = presenter

    override fun onBackPressed() {
        // Every drawer item is unchecked on each back press. Back then closes the expanded sheet
        // first, then an open drawer, and only after that falls through to default handling.
        for (i in 0 until findViewById<NavigationView>(ViewIds.nav_view_inicial).menu.size()) findViewById<NavigationView>(ViewIds.nav_view_inicial).menu.getItem(i).isChecked = false
        if (helpSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            collapseBottomSheet()
        } else if (findViewById<DrawerLayout>(ViewIds.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // For nav_about the current entry is popped before the action runs, so the about screen
        // replaces it instead of stacking on top.
        if (item.itemId == R.id.nav_about) navController.popBackStack()
        when (item.itemId) {
            R.id.nav_about -> {
                findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
                val navOptions = NavOptions.Builder()
                navOptions.setLaunchSingleTop(true)
                navController.navigate(R.id.action_telaInicialFragment_to_nav_about, null, navOptions.build())
                trackEvent("sobre_nao_logado", featureTag = "MNL")
            }
            R.id.ajuda_nao_assinante -> {
                findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
                expandHelpSheet()
                trackEvent("ajuda_nao_assinante", featureTag = "MNL")
            }
            R.id.conheca_novos_produto -> {
                findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
                // Product container opening is delayed 210 ms, giving the drawer time to close
                // before the new activity slides in.
                Handler().postDelayed({
                    openProductContainer(0)
                }, 210)
                trackEvent("novos_produtos_menu", featureTag = "MNL")
            }
            R.id.app_uol_free_naoAssinante -> {
                findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
                if (helpSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) collapseBottomSheet()
                startActivity(Intent(this, FreeAppActivity::class.java))
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                trackEvent("apps_gratuitos", featureTag = "MNL")
            }
            R.id.nav_evaluation -> {
                findViewById<DrawerLayout>(ViewIds.drawer_layout).closeDrawer(GravityCompat.START)
                val navOptions = NavOptions.Builder()
                navOptions.setLaunchSingleTop(true)
                navOptions.setEnterAnim(R.anim.slide_in_right)
                navOptions.setExitAnim(R.anim.slide_out_right)
                val navOpt = navOptions.build()
                navController.navigate(R.id.ratingActivity, null, navOpt)
                trackEvent("avaliacao_não_logado", featureTag = "MNL")
            }
        }

        // Returning false means NavigationView does not show the tapped item as selected.
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent lets handleLaunchIntent in the following onResume read the new
        // extras.
        setIntent(intent)
    }

    override fun onPause() {
        // Cancelling discards every task scheduled by startTextRotation, so no title updates
        // arrive while the activity is paused.
        timer.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Recreated before startVideo so that the info callbacks have a live timer to schedule on.
        timer = Timer()
        startVideo()

        // The presenter gets its view before start and before handleLaunchIntent calls
        // onItemSelected.
        presenter.setView(this)
        presenter.start()
        findViewById<NavigationView>(ViewIds.nav_view_inicial).menu.getItem(0).isChecked = false
        handleLaunchIntent()
    }

    /**
     * "tel_ng" toggles the pj phone row, and any other code toggles the pf row.
     */
    override fun callPhone(code: String) {
        if(code == "tel_ng") {
            if(findViewById<LinearLayout>(ViewIds.tel_ng).visibility == View.GONE) {
                findViewById<LinearLayout>(ViewIds.tel_ng).visibility = View.VISIBLE
            }
            else findViewById<LinearLayout>(ViewIds.tel_ng).visibility = View.GONE
        }
        else {
            if(findViewById<LinearLayout>(ViewIds.tel_pf).visibility == View.GONE) {
                findViewById<LinearLayout>(ViewIds.tel_pf).visibility = View.VISIBLE
            }
            else findViewById<LinearLayout>(ViewIds.tel_pf).visibility = View.GONE
        }
    }
}
