/*
 * Shows the user's domains in two tabs, active and frozen, and forwards data loaded by an injected
 * DomainsListPresenter to whichever callbacks have registered. On each onResume the activity makes
 * itself the presenter's view and starts a fresh load. The presenter then calls back into
 * showDomains, showEmptyState, hideTabLayout or showErrorMessage below. Loaded data is only
 * forwarded, not kept, so a callback added after a load sees only the next one. onDestroy clears
 * the presenter's pending requests.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.base.BaseActivity
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.text.hide
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsCallback
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active.ActiveFragment
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen.FrozenFragment
import kotlinx.android.synthetic.main.activity_domains_list.*
import org.koin.android.ext.android.inject

class DomainsListActivity : BaseActivity(), DomainsListView {

    //region Properties
    val presenter: DomainsListPresenter by inject()

    /**
     * These are the receivers for each loaded Domains result, notified in registration order.
     * Duplicates are not filtered, so a callback added twice is notified twice.
     */
    private var dataListeners = mutableListOf<DomainsCallback>()
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_domains_list)

        setupViewPager(findViewById(R.id.viewpager_domains))
        // This runs after setupViewPager has set the adapter, so the tab layout takes its tab
        // titles from the adapter.
        tablayout_domains.setupWithViewPager(viewpager_domains)

        trackScreen("lista_dominios")
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.dispose()
    }

    override fun onResume() {
        super.onResume()

        // The view must be assigned before start(), because the presenter's view is lateinit and
        // is used as soon as the request is subscribed.
        presenter.view = this
        presenter.start()
    }
    //endregion

    //region Setup ViewPager
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = DomainsPagerAdapter(supportFragmentManager)
        adapter.addFragment(ActiveFragment(), "ATIVOS")
        adapter.addFragment(FrozenFragment(), "CONGELADOS")
        viewPager.adapter = adapter
    }
    //endregion

    //region Callbacks
    fun addDataListener(setDataListener: DomainsCallback) {
        dataListeners.add(setDataListener)
    }
    //endregion

    override fun shouldShowHomeLogo() = true

    override fun getToolbarTitleConfig() = Pair(true, "Meus Domínios")

    //region Presenter Interface
    override fun showDomains(domains: Domains) {
        dataListeners.forEach {
            it.onDomainUpdated(domains)
        }
    }

    override fun showEmptyState() {
        with(ll_empty_generic_error) {
            setVisibleOrGone(true)
        }

        with(text_message_empty_generic) {
            text = "Você ainda não tem nenhum\ndomínio contratado."
        }
    }

    override fun showErrorMessage() {
        ToastUtils.showToast(this, "Erro a comunicar com o servidor, tente novamente.")
    }

    override fun hideTabLayout() {
        with(tablayout_domains) {
            hide()
        }

        with(viewpager_domains) {
            hide()
        }
    }
    //endregion
}
