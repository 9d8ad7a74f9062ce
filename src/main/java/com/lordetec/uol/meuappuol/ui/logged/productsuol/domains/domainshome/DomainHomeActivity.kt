/*
 * Entry screen for the domains product: it sets the product logo and wires two buttons. Each
 * handler records an analytics event before starting its activity, one opening the domains list
 * and the other opening a help page inside the in-app web view container.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainshome

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.base.BaseActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListActivity
import kotlinx.android.synthetic.main.activity_domain_home.*

class DomainHomeActivity : BaseActivity() {

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_domain_home)
        trackScreen("dominios")

        logo_product.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_host))
        setupClickListeners()
    }
    //endregion

    //region Setup
    private fun setupClickListeners() {
        btn_my_domains.setOnClickListener { handleMyDomainsClick(it) }
        text_saibamais.setOnClickListener { handleLearnMoreClick(it) }
    }
    //endregion

    //region Handlers
    private fun handleMyDomainsClick(view: View) {
        // The event is tracked before startActivity, so it is recorded even if the launch itself
        // fails.
        trackEvent("meus_dominios")

        startActivity(Intent(this, DomainsListActivity::class.java))
    }

    private fun handleLearnMoreClick(view: View) {
        trackEvent("saiba_mais")

        // WebViewContainerActivity reads these three extras, so the keys must match what it looks
        // up, including the capitalised Nofilters.
        val i = Intent(this, WebViewContainerActivity::class.java)
        i.putExtra("url", "https://business.example/ajuda/category/dominios")
        i.putExtra("zoom", false)
        i.putExtra("Nofilters", true)
        startActivity(i)
    }
    //endregion

    //region Overridden Methods
    override fun shouldShowHomeLogo() = false

    // DomainsListActivity passes true with a title here, while this screen passes false with an
    // empty string.
    override fun getToolbarTitleConfig() = Pair(false, "")
    //endregion
}
