/*
 * Shows one notification's title, body, optional image and optional action button, all read from
 * intent extras, and sends the user on when the button or back is pressed. A back press from the
 * toolbar or the device goes to the presenter. The presenter picks the logged or not-logged menu
 * from the bearer token and calls back through NotificationView. The button's target string picks
 * a destination: for guests, several targets write navigation-map entries and open login, while
 * signed-in users go straight to the screen or menu.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsnotification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.AppApplication
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.ui.common.about.AboutActivity
import com.lordetec.uol.meuappuol.ui.common.freeapp.FreeAppActivity
import com.lordetec.uol.meuappuol.ui.common.help.HelpActivity
import com.lordetec.uol.meuappuol.ui.common.productssale.ProductContainerActivity
import com.lordetec.uol.meuappuol.ui.common.rating.RatingActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.financial.accountstatement.AccountStatementActivity
import com.lordetec.uol.meuappuol.ui.financial.debitpayment.DebitPaymentActivity
import com.lordetec.uol.meuappuol.ui.financial.payment.PaymentActivity
import com.lordetec.uol.meuappuol.ui.logged.accountdata.AccountDataActivity
import com.lordetec.uol.meuappuol.ui.logged.menulogged.MenuLoggedActivity
import com.lordetec.uol.meuappuol.ui.notlogged.login.LoginActivity
import com.lordetec.uol.meuappuol.ui.notlogged.menunotlogged.MenuNotLoggedActivity
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import java.util.Locale

class DetailsNotificationActivity : AppCompatActivity(), NotificationView {
    /**
     * Resolved lazily; the value is fetched the first time the detailsModel delegate is read.
     */
    private val detailsModelLazy = inject<PreferencesStore>()

    private val presenterLazy = inject<NotificationPresenter>()

    /**
     * Adds a fixed third argument to every analytics event sent from this screen.
     */
    private fun trackEvent(eventName: String, feature: String = "") {
        trackEvent(eventName, feature, "MUN")
    }

    private val detailsModel by detailsModelLazy

    /**
     * finishAfter true takes this screen off the stack, so back will not return to it.
     */
    private fun navigateTo(target: Class<*>, finishAfter: Boolean = false) {
        startActivity(Intent(this, target))
        if (finishAfter) finish()
    }

    private fun openChatScreen(target: Class<*>, isChat: Boolean) {
        // Passes isChat as an extra; the only caller shown passes false.
        startActivity(Intent(this, target).apply { putExtra("isChat", isChat) })
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun goToLogin(){
        navigateTo(LoginActivity::class.java, true)
    }

    /**
     * Callers pass 2, 3 or 4 for the help, about and apps targets; this screen then closes.
     */
    private fun openNotLoggedMenuFrom(from: Int){
        startActivity(Intent(this, MenuNotLoggedActivity::class.java).apply {
            putExtra(
                "NAVIGATE_INTERN_HELP_NOT_LOGGED",
                from
            )
        })
        finish()
    }

    private fun openWebView(url: String){
        startActivity(
            intentFor<WebViewContainerActivity>().putExtra("url", url).putExtra("Nofilters", true)
        )
        // The URL itself is logged as the event's feature.
        trackEvent("ir_webview", url)
    }

    private fun onToolbarBackClicked(){
        // Routing looks only at the bearer token, so a user holding only the other token goes to
        // the not-logged menu.
        getPresenter().routeByToken(detailsModel.oauthBearerToken)
        trackEvent("voltar_toolbar")
    }

    private fun onOfferButtonClicked(buttonUrl: String?){
        // Lowercased with the root locale, so "Minha_Conta" still matches; a null target becomes
        // an empty string, falls to else, and the let there skips it, so nothing happens.
        when(buttonUrl?.toLowerCase(Locale.ROOT) ?: ""){
            "minha_conta"->{
                // Both entries are written before the guest check, so the login path and the
                // logged menu path see the same values.
                AppApplication.getNavigationMap().put(0, 5)
                AppApplication.getNavigationMap().put(1, 0)
                if(isGuestUser()){
                    goToLogin()
                }else{
                    openLoggedMenu()
                }
            }
            "meus_produtos"->{
                AppApplication.getNavigationMap().put(0, 5)
                AppApplication.getNavigationMap().put(1, 1)
                if(isGuestUser()){
                    goToLogin()
                }else{
                    openLoggedMenu()
                }
            }
            "dados_da_conta"->{
                if(isGuestUser()){
                    // Here the entry is written only for guests; signed-in users open the screen
                    // directly and this one closes.
                    AppApplication.getNavigationMap().put(0, 2)
                    goToLogin()
                }else{
                    startActivity<AccountDataActivity>()
                    finish()
                }
            }
            "extrato_financeiro"->{
                if(isGuestUser()){
                    AppApplication.getNavigationMap().put(0, 3)
                    goToLogin()
                }else{
                    startActivity<AccountStatementActivity>()
                    finish()
                }
            }
            "segunda_via"->{
                if(isGuestUser()){
                    AppApplication.getNavigationMap().put(0, 1)
                    goToLogin()
                }else{
                    startActivity<PaymentActivity>()
                    finish()
                }
            }
            "pagamento_fatura_vencida"->{
                if(isGuestUser()){
                    AppApplication.getNavigationMap().put(0, 4)
                    goToLogin()
                }else{
                    startActivity<DebitPaymentActivity>()
                    finish()
                }
            }
            "clube_uol"->{
                AppApplication.getNavigationMap().put(0, 5)
                AppApplication.getNavigationMap().put(1, 8)
                if(isGuestUser()){
                    goToLogin()
                }else{
                    openLoggedMenu()
                }
            }
            "avalie_app"->{
                // No guest check and no finish, so this screen stays below the rating screen.
                startActivity<RatingActivity>()
            }
            "aplicativos_uol"->{
                if(isGuestUser()){
                    // Guests go to the not-logged menu with an origin number rather than to login.
                    openNotLoggedMenuFrom(4)
                }else{
                    navigateTo(FreeAppActivity::class.java)
                }
            }
            "mais"->{
                AppApplication.getNavigationMap().put(0, 5)
                AppApplication.getNavigationMap().put(1, 9)
                if(isGuestUser()){
                    goToLogin()
                }else{
                    openLoggedMenu()
                }
            }
            "ajuda"->{
                if(isGuestUser()){
                    openNotLoggedMenuFrom(2)
                }else{
                    openChatScreen(HelpActivity::class.java, false)
                }
            }
            "fale_com_uoly"->{
                // Opens in the in-app web view whatever the login state.
                openWebView("https://chat.example/contact/AbreChat.do?retskin=chatSac")
            }
            "perguntas_frequentes"->{
                openWebView("https://support.example/#/ajuda")
            }
            "sobre"->{
                if(isGuestUser()){
                    openNotLoggedMenuFrom(3)
                }else{
                    navigateTo(AboutActivity::class.java)
                }
            }
            "fale_com_uoly_seu_negocio"->{
                if(isGuestUser()){
                    AppApplication.getNavigationMap().put(0, 6)
                    goToLogin()
                }else{
                    openWebView("https://chat.example/contact/AbreChat.do?skin=supHost")
                }
            }
            "novos_produtos"->{
                // Opens for everyone and keeps this screen on the stack.
                navigateTo(ProductContainerActivity::class.java)
            }
            "perguntas_frequentes_seu_negocio"->{
                if(isGuestUser()){
                    AppApplication.getNavigationMap().put(0, 7)
                    goToLogin()
                }else{
                    openWebView("https://business.example/ajuda")
                }
            }
            else->{
                buttonUrl?.let{
                    // Any other non-null target is checked for the coupon marker anywhere in the
                    // string, ignoring case; if it is absent, the whole string is opened with
                    // browse.
                    if(it.contains("clube_uol_cupom", true)){
                        AppApplication.getNavigationMap().put(0, 5)
                        AppApplication.getNavigationMap().put(1, 10)
                        // Stores the full original target, not the lowercased one.
                        AppApplication.setCouponLink(buttonUrl.toString())
                        if(isGuestUser()){
                            goToLogin()
                        }else{
                            openLoggedMenu()
                        }
                    }else{
                        browse(it)
                    }
                }
            }
        }
    }

    // Without any stored token the user counts as not logged in
    private fun isGuestUser(): Boolean = detailsModel.oauthToken.isEmpty() && detailsModel.oauthBearerToken.isEmpty()

    private fun setOfferButtonText(text: String?){
        // A null or blank name hides the button; its click listener is still attached but cannot
        // be reached.
        if(text.isNullOrBlank()){
            findViewById<MaterialButton>(ViewIds.btnoffers).visibility = View.GONE
        }else{
            // Lowercased and then given a capital first letter, so "VIEW OFFER" becomes "View
            // offer".
            findViewById<MaterialButton>(ViewIds.btnoffers).text = text.toLowerCase(Locale.getDefault()).capitalize()

        }
    }

    override fun openNotLoggedMenu() {
        navigateTo(MenuNotLoggedActivity::class.java, true)
    }

    override fun openLoggedMenu() {
        navigateTo(MenuLoggedActivity::class.java, true)
    }

    fun getPresenter(): NotificationPresenter {
        return presenterLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_notification)
        setupToolbar(findViewById(ViewIds.toolbarDetailsNotification))
        trackScreen(getString(R.string.analytics_notification_details))

        // The view is assigned directly before start, without going through attachView.
        getPresenter().view = this
        getPresenter().start()

        // The navigation icon routes through the presenter just like the device back button.
        findViewById<Toolbar>(ViewIds.toolbarDetailsNotification).setNavigationOnClickListener {
            onToolbarBackClicked()
        }

        val title = intent.getStringExtra("title")
        val body = intent.getStringExtra("body")
        val imageUrl = intent.getStringExtra("imageUrl")
        // These extra keys have to match the ones the sender puts on the intent.
        val buttonName = intent.getStringExtra("nomeBotao")
        val buttonUrl = intent.getStringExtra("urlBotao")

        findViewById<TextView>(ViewIds.title_notification).text = title
        findViewById<TextView>(ViewIds.body_notification).text = body
        setOfferButtonText(buttonName)
        findViewById<MaterialButton>(ViewIds.btnoffers).setOnClickListener{
            onOfferButtonClicked(buttonUrl)
        }
        // The image loads only for a non-blank URL; otherwise the view keeps what the layout gives
        // it.
        if(!imageUrl.isNullOrBlank()){
            Glide.with(this).load(imageUrl).into(findViewById<ImageView>(ViewIds.imageDetailsNotification))
        }
    }

    private fun setupToolbar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // super is not called, so the screen closes only through the finish in openLoggedMenu or
        // openNotLoggedMenu.
        getPresenter().routeByToken(detailsModel.oauthBearerToken)
        trackEvent("voltar_fisico")
    }
}
