/*
 * Renders the details screen of one product read from the launching Intent, and serves as the
 * DetailsProductView for an injected DetailsProductPresenter. onCreate counts the visit in
 * preferences, may show a debts dialog, wires the click listeners and attaches the view; onResume
 * starts the presenter and onDestroy stops it. When the presenter calls showLoading, the activity
 * binds texts, option rows, images, colours and theme from the product, then asks the presenter to
 * load products. showProducts forwards a product list, together with an installed-app check, to
 * onProductsChecked. The other view callbacks toggle activation banners, open a URL or show an
 * error toast, while the buttons open the product's app, the store, a web view or the external
 * browser.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsproducts

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.analytics.trackAnalytics
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.local.Product2
import com.lordetec.uol.meuappuol.data.contactus.ProductsDetails
import com.lordetec.uol.meuappuol.storage.PreferencesStore
import com.lordetec.uol.meuappuol.enums.ProductCode
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.text.ToastUtils.showToast
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.sitecreator.SiteCreatorActivity
import com.lordetec.uol.meuappuol.utils.ConnectivityChecker
import com.lordetec.uol.meuappuol.utils.FormatUtils
import kotlinx.android.synthetic.main.activity_details_product.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject

/**
 * All visual state follows the product's temaClaro flag. When it is true, text, arrows, chevrons
 * and the close and share icons are black; otherwise they are white. Every method that swaps an
 * icon checks that flag again, so the colours stay consistent.
 */
class DetailsProductActivity : AppCompatActivity(), DetailsProductView {
    /**
     * Both dependencies are resolved lazily through Koin's inject on first use.
     */
    val presenter: DetailsProductPresenter by inject()
    private val preferencesStore: PreferencesStore by inject()

    private var connectivity: ConnectivityChecker = ConnectivityChecker()
    private var message =  "Verifique sua conexão com a internet !"

    /**
     * The product is read afresh from the Intent on every access, not cached. A missing or
     * differently typed "product" extra makes the cast throw the first time it is touched, which
     * happens in onCreate.
     */
    private val product: ProductsDetails get() = intent.getSerializableExtra("product") as ProductsDetails
    /**
     * Both ids stay at -1 when the Intent lacks the extra, and they are only forwarded unchanged
     * to the presenter for the digital security request.
     */
    private var productId: Int = -1
    private var inscriptionId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details_product)
        setSupportActionBar(toolbar_details)

        trackScreen("detalhes_produto")

        // The extras are read here, before anything uses them, so later click handlers see the
        // values from this launch.
        productId = intent.getIntExtra("id", -1)
        inscriptionId = intent.getIntExtra("idInscription", -1)
        val status: String? = intent.getStringExtra("status")
        // A per-product visit counter in shared preferences, keyed by the product name: a first
        // visit reads the default 0 and stores 1. The editor is nullable, so when it is absent the
        // count is not saved.
        val countAccess = preferencesStore.preferences.getInt(product.nomeProduto, 0)
        preferencesStore.editor?.putInt(product.nomeProduto, countAccess + 1)?.apply()

        // Only the exact status "P" opens the debts dialog; null, blank or any other value skips
        // it.
        if (status != null && status.isNotBlank() && status == "P") {
            val ft = supportFragmentManager
            val newFragment = DebtsDialogFragment.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog)
            newFragment.show(ft, DebtsDialogFragment::class.java.simpleName)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The options panel starts with the visibility given in the layout, and this call flips it
        // once, also choosing the matching arrow icon; each later tap on todas_opcoes flips it
        // again.
        toggleDetailsButtons()

        setupClickListeners()

        // Attaching after setup means a callback made during attachView already finds the views
        // and listeners in place.
        presenter.attachView(this)
    }

    private fun setupClickListeners() {
        layout_root_activation_second.setOnClickListener {
            openProductApp()
            trackAction("download_app_seg_ativacao")
        }
        toolbar_details.setNavigationOnClickListener {
            finish()
            trackAction("voltar_toolbar")
        }
        btn_activation_download.setOnClickListener {
            openProductApp()
            layout_root_activation.hide()
            trackAction("download_app_ativacao")
        }
        btn_activation_close.setOnClickListener {
            layout_root_activation.hide()
            trackAction("fechar_app_ativacao")
        }
        // Expanding the panel grows the content, so the scroll waits for the next layout pass
        // before moving to the new bottom.
        todas_opcoes.setOnClickListener {
            toggleDetailsButtons()
            scrollToBottomAfterLayout()
            trackAction("ver_todas_opcoes")
        }
        // When a popup message is set, the user must confirm in a dialog before the panel URL
        // opens. Without one, the URL goes straight to the external browser, and only the dialog
        // path is tracked here.
        painel_product.setOnClickListener {
            if (product.mensagemPopup != "") {
                showExternalLinkDialog(product.maisOpcoesUrl2)
                trackAction("selecao_painel_web_produto")
            } else {
                openUrl(product.maisOpcoesUrl2, true)
            }
        }
        como_utilizar.setOnClickListener {
            openUrl(product.maisOpcoesUrl3, false)
            trackAction("como_utilizar")
        }
        perg_frequentes.setOnClickListener {
            openUrl(product.maisOpcoesUrl4, false)
            trackAction("perguntas_frequentes")
        }
        acess_app_product.setOnClickListener {
            onAccessAppButton()
            trackAction("acessa_app")
        }
    }

    private fun setChevronWhite(view: ImageView) {
        view.setImageResource(R.drawable.ic_chevron_right_write_24dp)
    }

    private fun setChevronBlack(view: ImageView) {
        view.setImageResource(R.drawable.ic_chevron_right_black_24dp)
    }

    /**
     * The description texts come from the argument, while the access button label is chosen from
     * this.product, the value in the Intent. showLoading passes that same object, so both agree
     * there.
     */
    fun bindTexts(product: ProductsDetails) {
        desc1_details_product.text = product.descricao1
        titulo_details_product.text = product.fraseAssinante
        desc2_details_product.text = product.descricao2
        // The checks run in order, so an id list holding both 1902 and the digital security code
        // gets the site creator label. Only when neither matches does textoBotao appear.
        if (this.product.idProduto.contains(1902)){
            acess_app_product.text = getString(R.string.details_product_site_creator)
        } else if(this.product.idProduto.contains(ProductCode.DIGITALSECURITY.code)){
            acess_app_product.text = getString(R.string.details_product_digital_security)
        } else {
            acess_app_product.text = this.product.textoBotao
        }
    }

    /**
     * Hides option rows whose URL is empty, and hides the whole options toggle when no option has
     * a URL. Also hides the access button when there is neither a store link nor a button URL, and
     * loads each row's icon.
     */
    private fun bindProductDetails(product: ProductsDetails) {
        bindTexts(product)

        if (!hasAnyOption(product)) {
            todas_opcoes.visibility = View.GONE
        }
        hideAccessButtonIfNoLink(product)
        loadHowToUseImage(product)
        loadPanelImage(product)
        loadFaqImage(product)
        loadSaibaMaisImage(product)
    }

    private fun bindProductVisuals(product: ProductsDetails) {
        applyThemeForProduct(product)
        loadBackground(product)
        loadLogo(product)
        applyButtonColors(product)
    }

    /**
     * Fills the screen from the product: details first, then theme, background, logo and button
     * colours. It flips the options panel once more and finally asks the presenter to load
     * products.
     */
    override fun showLoading() {
        val product = product
        bindProductDetails(product)
        bindProductVisuals(product)
        // If showLoading follows onCreate with no tap in between, the two flips cancel out and the
        // panel returns to its layout visibility.
        toggleDetailsButtons()
        presenter.loadProducts()
    }

    /**
     * Shows the digital security error message as a toast.
     */
    override fun hideLoading() {
        showToast(this@DetailsProductActivity, getString(R.string.details_product_activity_error_digital_security))
    }

    override fun showProductNotFound() {
        layout_root_activation_second.hide()
    }

    override fun showProductAlreadyRegistered() {
        layout_root_activation_second.setVisibleOrGone(true)
        text_activation_second.text = getString(R.string.product_details_activation_second_message, product.nomeProduto)
    }

    /**
     * Shows the activation banner and registers the product name with the presenter. It paints the
     * banner top white for temaClaro products and black otherwise.
     */
    override fun showOpenInGoogleApp() {
        layout_root_activation.setVisibleOrGone(true)
        presenter.addProduct(product.nomeProduto)
        Glide.with(this).load(product.logo).into(image_activation_logo_product)
        if (product.temaClaro) {
            ll_top_activation.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            ll_top_activation.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
    }

    /**
     * A null URL is ignored and yields Unit. A non-null one, even empty, goes to
     * showDigitalSecurityUrl, which handles the empty case with a toast.
     */
    override fun showUrl(url: String?) = url?.let { showDigitalSecurityUrl(it) } ?: Unit

    /**
     * The not-installed check is computed here from urlAppGoogle and passed to the presenter along
     * with the store URL, the product name and the loaded list.
     */
    override fun showProducts(products: List<Product2>) {
        presenter.onProductsChecked(product.urlAppGoogle, FormatUtils.isAppNotInstalled(product.urlAppGoogle, this@DetailsProductActivity), product.nomeProduto, products)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The arrow shows the state: down after hiding, up after showing. The divider colour is set in
     * both branches, so it matches the theme even on the onCreate toggle, which runs before
     * applyThemeForProduct.
     */
    private fun toggleDetailsButtons() {
        if (detalhes_botoes.visibility == View.VISIBLE) {
            detalhes_botoes.visibility = View.GONE
            linha_opcao.visibility = View.GONE
            if (product.temaClaro) {
                exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                linha_opcao.setBackgroundColor(Color.BLACK)
            } else {
                exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_down_write_24dp)
                linha_opcao.setBackgroundColor(Color.WHITE)
            }
        } else {
            if (product.temaClaro) {
                exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                linha_opcao.setBackgroundColor(Color.BLACK)
            } else {
                exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_up_write_24dp)
                linha_opcao.setBackgroundColor(Color.WHITE)
            }
            detalhes_botoes.visibility = View.VISIBLE
            linha_opcao.visibility = View.VISIBLE
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        Glide.with(this)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
    }

    /**
     * Registered as a one-shot global layout listener. It ignores passes where the container has
     * zero height and removes itself on the first pass with a real height, so each tap scrolls
     * once.
     */
    private fun scrollToBottomAfterLayout() {
        layout_prod_details.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = layout_prod_details.height
                if (height > 0) {
                    layout_prod_details.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The distance from the current scroll position to the end of the content.
                    // Example: last child bottom 1500, paddingBottom 20, container height 1000 and
                    // scrollY 200 give 1500 + 20 - 1000 - 200 = 320 pixels down; zero means the
                    // end is already in view.
                    val difference = (layout_prod_details.getChildAt(layout_prod_details.childCount - 1)
                            .bottom + layout_prod_details.paddingBottom - height
                            - layout_prod_details.scrollY)
                    layout_prod_details.smoothScrollBy(0, difference)
                }
            }
        })
    }

    /**
     * temaClaro true selects applyDarkTheme, which paints text and icons black; false selects
     * applyLightTheme, which paints them white. The method names refer to the foreground colour.
     */
    private fun applyThemeForProduct(product: ProductsDetails) {
        if (product.temaClaro)
            applyDarkTheme()
        else applyLightTheme()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_products_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The share icon colour follows temaClaro the same way as the other icons each time the menu
     * is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.share_product)
        if (product.temaClaro) {
            item.setIcon(R.drawable.ic_share_black_24dp)
        } else {
            item.setIcon(R.drawable.ic_share_write_24dp)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Sharing sends the product's web URL as plain text through a system chooser; any other item
     * falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share_product -> {
                ShareCompat.IntentBuilder
                        .from(this)
                        .setType("text/plain")
                        .setChooserTitle("Compartilhando...")
                        .setText(product.urlProdutoWeb)
                        .startChooser()
                trackAction("compartilhar")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Colocando o fundo
    private fun loadBackground(product: ProductsDetails) {
        // A background image takes precedence over a background colour; the colour is used only
        // when the image field is null or empty. Color.parseColor throws IllegalArgumentException
        // for a string it cannot read, such as a hex value without '#'.
        if (product.imagemFundo != null && product.imagemFundo != "") {
            Glide.with(this)
                    .load(product.imagemFundo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(object : CustomTarget<Drawable>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        // A custom target lets the drawable become the background of the scrolling
                        // container instead of an ImageView's content. onLoadCleared does nothing,
                        // so the last drawable stays in place.
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            layout_prod_details.background = resource
                        }
                    })
        } else {
            if (product.corFundo != null && product.corFundo != "")
                layout_prod_details.setBackgroundColor(Color.parseColor(product.corFundo))
        }
    }

    /**
     * Each colour is applied only when its string is non-empty, so otherwise the layout defaults
     * remain; an unparseable value makes Color.parseColor throw.
     */
    private fun applyButtonColors(product: ProductsDetails) {
        // Acess app button color
        if (product.corFundoBotao != "") acess_app_product.setBackgroundColor(Color.parseColor(product.corFundoBotao))
        if (product.corTextoBotao != "") acess_app_product.setTextColor(Color.parseColor(product.corTextoBotao))
    }

    /**
     * start runs on every return to the screen, while stop runs only once, in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }

    /**
     * There are three outcomes. A logo URL is loaded fitCenter into the image. Without one, the
     * product name is shown as text and the image is hidden. With neither, the text view is hidden
     * and the image view keeps its layout state.
     */
    private fun loadLogo(product: ProductsDetails) {
        if (product.logo != null && product.logo != "")
            Glide.with(this)
                    .load(product.logo)
                    .fitCenter()
                    .into(logo_product)
        else if (product.nomeProduto != null && product.nomeProduto!= ""){
            logo_product.visibility = View.GONE
            tx_logo_product.text = product.nomeProduto
        } else {
            tx_logo_product.visibility = View.GONE
        }
    }

    /**
     * The button is hidden only when both the store link and the button URL are empty; either one
     * alone keeps it, and onAccessAppButton then routes the tap.
     */
    fun hideAccessButtonIfNoLink(product: ProductsDetails) { // Check if access button should be visible
        if (product.urlAppGoogle == "" && product.urlBotao == "") {
            acess_app_product.visibility = View.GONE
        }
    }

    /**
     * Unlike the panel, how-to-use and FAQ loaders, this one loads its icon whenever it is
     * non-empty, even after the row has been hidden.
     */
    fun loadSaibaMaisImage(product: ProductsDetails) {
        if (product.maisOpcoesUrl1 == null || product.maisOpcoesUrl1 == "") {
            saiba_mais.visibility = View.GONE
        }
        if (product.maisOpcoesIcone1 != "") loadImage(img_saibamais, product.maisOpcoesIcone1)
    }

    fun loadPanelImage(product: ProductsDetails) {
        if (product.maisOpcoesUrl2 == null || product.maisOpcoesUrl2 == "") {
            painel_product.visibility = View.GONE
        } else {
            if (product.maisOpcoesIcone2 != "") loadImage(img_painelprod, product.maisOpcoesIcone2)
        }
    }

    fun loadHowToUseImage(product: ProductsDetails) {
        if (product.maisOpcoesUrl3 == null || product.maisOpcoesUrl3 == "") {
            como_utilizar.visibility = View.GONE
        } else {
            if (product.maisOpcoesIcone3 != "") loadImage(img_comoutilizar, product.maisOpcoesIcone3)
        }
    }

    fun loadFaqImage(product: ProductsDetails) {
        if (product.maisOpcoesUrl4 == null || product.maisOpcoesUrl4 == "") {
            perg_frequentes.visibility = View.GONE
        } else {
            if (product.maisOpcoesIcone4 != "") loadImage(img_pgfre, product.maisOpcoesIcone4)
        }
    }

    fun applyLightTheme() {
        linha_opcao.setBackgroundColor(Color.WHITE)
        desc1_details_product.setTextColor(Color.WHITE)
        titulo_details_product.setTextColor(Color.WHITE)
        desc2_details_product.setTextColor(Color.WHITE)
        tx_maisopcoes.setTextColor(Color.WHITE)
        tx_saibamais.setTextColor(Color.WHITE)
        tx_painelprod.setTextColor(Color.WHITE)
        tx_comoutilizar.setTextColor(Color.WHITE)
        tx_pgf.setTextColor(Color.WHITE)
        tx_logo_product.setTextColor(Color.WHITE)
        exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_down_write_24dp)
        toolbar_details.setNavigationIcon(R.drawable.ic_close_write_24dp)
        listOf<ImageView>(set_saibamais, set_painelprod, set_comoutilizar, set_pgf).forEach { setChevronWhite(it) }
    }

    fun applyDarkTheme() {
            linha_opcao.setBackgroundColor(Color.BLACK)
            desc1_details_product.setTextColor(Color.BLACK)
            titulo_details_product.setTextColor(Color.BLACK)
            desc2_details_product.setTextColor(Color.BLACK)
            tx_maisopcoes.setTextColor(Color.BLACK)
            tx_saibamais.setTextColor(Color.BLACK)
            tx_painelprod.setTextColor(Color.BLACK)
            tx_comoutilizar.setTextColor(Color.BLACK)
            tx_pgf.setTextColor(Color.BLACK)
            tx_logo_product.setTextColor(Color.BLACK)
            exibir_details_product.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            toolbar_details.setNavigationIcon(R.drawable.ic_close_black_24dp)
            listOf<ImageView>(set_saibamais, set_painelprod, set_comoutilizar, set_pgf).forEach { setChevronBlack(it) }
    }
    
    /**
     * Returns true as soon as one of the four option URLs differs from ""; a null URL is not equal
     * to "" and so also counts.
     */
    fun hasAnyOption(product: ProductsDetails): Boolean {
        val list = arrayListOf(product.maisOpcoesUrl1, product.maisOpcoesUrl2, product.maisOpcoesUrl3, product.maisOpcoesUrl4)
        if (list.isEmpty()) return false
        for (url in list) {
            if (url != "") return true
        }
        return false
    }

    /**
     * Without a network connection, only a toast with the fixed message appears. The dialog flag
     * picks the target: true opens the link in an external browser through Anko's browse, and
     * false opens it inside WebViewContainerActivity with zoom off and "Nofilters" true.
     */
    private fun openUrl(link: String, dialog: Boolean) {
        if(!connectivity.isNetworkAvailable(this)) {
            Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
        } else {
            if (dialog) browse(link) else startActivity<WebViewContainerActivity>("url" to link, "zoom" to false, "Nofilters" to true)
        }
    }
    
    private fun openProductApp() {
        val packageName = product.urlAppGoogle.split('=')[1]
        // If the app is installed, its launch intent opens it; otherwise the market: URI opens the
        // store page for that package.
        val storageIntent = packageManager.getLaunchIntentForPackage(packageName)
                ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        startActivity(storageIntent)
    }

    /**
     * Continuing opens the URL in any app that handles ACTION_VIEW and finishes this screen;
     * declining only records the choice in analytics.
     */
    private fun showExternalLinkDialog(url: String?) {
        val dialog = alert(product.mensagemPopup, getString(R.string.title_aviso)) {
            positiveButton("Continuar") {
                trackAction("abrir_painel_produto")

                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
                finish()
            }
            negativeButton(android.R.string.no) {
                trackAction("nao_abrir_painel_produto")
            }
        }.show()
        // The styling comes after show because AlertDialog creates its message view and buttons
        // only once shown; getButton can return null before that, hence the safe calls.
        val face = ResourcesCompat.getFont(dialog.context, R.font.raleway_semibold)
        val face2 = ResourcesCompat.getFont(dialog.context, R.font.raleway_regular)
        val textMessage = dialog.findViewById<TextView>(android.R.id.message)

        textMessage.setTypeface(face2)
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.setTextColor(ContextCompat.getColor(this, R.color.orangedegrad))
        positiveButton?.typeface = face

        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton?.setTextColor(ContextCompat.getColor(this, R.color.black))
        negativeButton?.typeface = face
    }

    /**
     * A non-empty link opens in WebViewContainerActivity with "Nofilters" false, unlike openUrl,
     * and with a slide animation; an empty link produces the error toast.
     */
    private fun showDigitalSecurityUrl(link: String) {
        if (link.isNotEmpty()) {
            startActivity<WebViewContainerActivity>("url" to link, "zoom" to false, "Nofilters" to false)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else {
            showToast(this@DetailsProductActivity, getString(R.string.details_product_activity_error_digital_security))
        }
    }

    /**
     * Checks connectivity first, then routes by priority: site creator product, digital security
     * product, store link, confirmation popup, and finally the button URL in the external browser.
     * The first matching branch wins, so a product with a store link never reaches the popup, even
     * when mensagemPopup is set.
     */
    private fun onAccessAppButton() {
        if(!connectivity.isNetworkAvailable(this)) {
            Toast.makeText(this,message, Toast.LENGTH_SHORT).show()
        } else {
            when {
                product.idProduto.contains(ProductCode.SITESCREATOR.code) -> {
                    startActivity<SiteCreatorActivity>()
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                    trackAction("produto_criador_sites")
                }
                product.idProduto.contains(ProductCode.DIGITALSECURITY.code) -> {
                    // Nothing opens here directly: this only asks the presenter, passing the
                    // bearer token and the two Intent ids, either of which may be -1.
                    presenter.requestUrlIfListed(product.idProduto, preferencesStore.oauthBearerToken, productId, inscriptionId)
                    trackAction("produto_seguranca_digital")
                }
                product.urlAppGoogle != "" -> {
                    openProductApp()
                    trackAction("abrir_app_produto")
                }
                product.mensagemPopup != "" -> {
                    showExternalLinkDialog(product.urlBotao)
                }
                else -> openUrl(product.urlBotao, true)
            }
        }
    }

    /**
     * Every tracked action on this screen is sent under the event name "MPD".
     */
    private fun trackAction(action: String) {
        trackAnalytics(action, event = "MPD")
    }

}
