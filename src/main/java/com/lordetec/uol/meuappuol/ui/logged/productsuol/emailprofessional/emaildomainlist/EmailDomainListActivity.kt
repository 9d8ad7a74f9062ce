/*
 * Shows the user's domains in a searchable list so that one can be picked to manage its
 * professional e-mail boxes. A DomainsListPresenter injected by Koin is attached in onCreate and
 * started on each onResume. The DomainListView callbacks this activity implements display the
 * outcome: showDomains passes only active domains to the adapter or switches to the empty layout,
 * and the other callbacks show toasts. Typing in the search view filters the adapter, tapping a
 * domain opens EmailListActivity for it, and the empty-state button opens a web view screen. The
 * screen and several user actions are recorded with trackScreen and trackEvent.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaildomainlist

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.enums.AccountStatus
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.helpers.hide
import com.lordetec.uol.meuappuol.helpers.setVisibleOrGone
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.base2.BaseActivity
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListPresenter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist.EmailListActivity
import org.koin.android.ext.android.inject

class EmailDomainListActivity: BaseActivity(), DomainListView {

    override fun getToolbarTextConfig(): Pair<Boolean, String> {
        return Pair(true, "E-mail Profissional")
    }

    val presenter: DomainsListPresenter by inject()

    /**
     * Created on first use in setupRecycler. The same instance backs the list, the search filter
     * and the domain click listener.
     */
    private val adapter: DomainListAdapter by lazy {
        DomainListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be set before the setup calls below, since each one looks up its views
        // with findViewById.
        setContentView(R.layout.activity_domain_list)
        setupSearchView()
        presenter.attachView(this)

        trackScreen("lista_dominios")

        setupRecycler()
    }

    override fun onResume() {
        super.onResume()
        // start is called on every resume, not only the first, and always after onCreate has
        // attached the view.
        presenter.start()
    }

    private fun setupSearchView(){

        findViewById<SearchView>(ViewIds.search_view)
            .apply {

                setQueryHint("Seus Domínios")

                // Expanding the action view shows the search field open from the start, and
                // clearFocus keeps it from holding focus when the screen opens.
                onActionViewExpanded()
                clearFocus()
            }
    }

    private fun setupRecycler(){

        val itemDecorator = DividerItemDecoration(
            applicationContext, LinearLayoutManager.VERTICAL)

        val divider = ContextCompat.getDrawable(
            this, R.drawable.recycler_divider
        )
        // The !! throws if the divider drawable cannot be loaded.
        itemDecorator.setDrawable(divider!!)

        findViewById<RecyclerView>(ViewIds.recycler_email_domains).apply {
            layoutManager =
                LinearLayoutManager(
                    this@EmailDomainListActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            this.adapter = this@EmailDomainListActivity.adapter
            addItemDecoration(itemDecorator)
        }

        findViewById<SearchView>(ViewIds.search_view).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(query: String?): Boolean {

                    // The adapter's Filter does the filtering on every text change. If the adapter
                    // returns no Filter, the safe call skips filtering, but the event is still
                    // logged.
                    adapter.filter?.filter(query)

                    trackEvent("filtrar_dominio")
                    return false
                }

            }
        )
        findViewById<Button>(ViewIds.btn_empty).setOnClickListener {
            openDomainRegistration(it)
        }

        this.adapter.setOnDomainClickListener(
            object : DomainListAdapter.OnDomainClickListener {

                override fun onDomainClick(domainName: String, viewTransition: View) {

                    val domainEmailListIntent = Intent(
                        this@EmailDomainListActivity,
                        EmailListActivity::class.java
                    ).apply {
                        // The chosen domain is passed to the next screen under the extra key
                        // "domainName".
                        putExtra("domainName", domainName)
                    }

                    // On Lollipop and later, the tapped view is handed to a shared-element
                    // transition under the name "titleName", which pairs it with a view of the
                    // same transition name in the opened screen. Older versions start the screen
                    // without an options bundle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                            this@EmailDomainListActivity,
                            viewTransition,
                            "titleName"
                        )

                        trackEvent("selecao_dominio")

                        startActivity(domainEmailListIntent, options.toBundle())
                    } else {
                        startActivity(domainEmailListIntent)
                    }
                }
            }
        )
    }

    private fun openDomainRegistration(view: View) {

        val intent = Intent(this, WebViewContainerActivity::class.java)
            .apply {
                putExtra(
                    "url",
                    "https://dashboard.example/myProducts.html#/1351"
                )
                putExtra("zoom", true)
                putExtra("Nofilters", true)
            }

        startActivity(intent)

            // overridePendingTransition only affects the activity switch just requested, so it
            // must follow startActivity directly.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)

        trackEvent("registrar_dominio")
    }

    override fun showEmptyState() {
        // The failure is shown as a toast and the layout is left unchanged.
        ToastUtils.showToast(
            context = this,
            message = "Erro a buscar informações, tente novamente."
        )
    }

    private fun showEmptyDomains(){

        // Hides the list container and shows the empty-domains one, the reverse of what
        // showDomains does for a non-empty list.
        findViewById<LinearLayout>(ViewIds.ll_container_success).hide()
        findViewById<View>(ViewIds.ll_container_empty_domains).setVisibleOrGone(true)
    }

    // This screen has no tabs, so there is nothing to hide.
    override fun hideTabLayout() {}

    override fun showErrorMessage() {
        ToastUtils.showToast(
            context = this,
            message = "Erro a comunicar com o servidor, tente novamente."
        )
    }

    override fun showDomains(domains: Domains) {

        if (domains.domains.isEmpty()) {
            showEmptyDomains()
        } else {
            findViewById<LinearLayout>(ViewIds.ll_container_success).setVisibleOrGone(true)

            val activeDomains = ArrayList<Domain>()

            // Only domains whose status equals AccountStatus.ACTIVE.label reach the adapter. For
            // example, three domains with one active give the adapter a single row.
            for (domain in domains.domains){
                if (domain.status == AccountStatus.ACTIVE.label){
                    activeDomains.add(domain)
                }
            }

            adapter.setDomains(activeDomains)
        }

    }
}
