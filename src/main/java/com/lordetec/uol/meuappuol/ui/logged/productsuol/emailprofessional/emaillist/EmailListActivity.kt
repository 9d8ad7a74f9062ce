/*
 * Screen that lists the email boxes of one domain, received as the "domainName" extra. The
 * injected presenter is attached and started in onCreate and calls back through EmailListView, for
 * example showDomains to fill the adapter. Each change to the search text filters the adapter and
 * logs an analytics event. The create button opens CreateBoxEmailActivity for the same domain and
 * closes this screen.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.emaillist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.email.settings.DomainEmail
import com.lordetec.uol.meuappuol.base2.BaseActivity
import com.lordetec.uol.meuappuol.text.ToastUtils
import com.lordetec.uol.meuappuol.ui.logged.productsuol.emailprofessional.createBoxEmail.CreateBoxEmailActivity
import org.koin.android.ext.android.inject

class EmailListActivity : BaseActivity(), EmailListView {

    /**
     * Created on first use, and the same instance is shared by the RecyclerView and the search
     * listener.
     */
    private val emailAdapter by lazy { EmailAdapter() }
    private var domainName: String = ""
    override fun getToolbarTextConfig(): Pair<Boolean, String> = Pair(true, "E-mail Profissional")
    val presenter: EmailListPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_list)

        // If the extra is missing, toString turns null into the text "null", and that text is
        // shown and sent onward.
        domainName = intent.extras?.getString("domainName").toString()
        findViewById<TextView>(ViewIds.text_domain_name).text = domainName

        // The view is attached before start, so callbacks issued while starting have a screen to
        // reach.
        presenter.attachView(this)
        presenter.start()

        trackScreen("lista_emails")

        setupSearchView()
        setupSearch()
        findViewById<RecyclerView>(ViewIds.recycler_emails).apply {
            layoutManager = LinearLayoutManager(this@EmailListActivity, RecyclerView.VERTICAL, false)
            adapter = emailAdapter
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showDomains(domainList: List<DomainEmail>) {
        emailAdapter.setDomains(domainList)
    }

    override fun showEmptyState() {
    }

    override fun showErrorMessage() {
        ToastUtils.showToast(
            context = this,
            message = "Erro a comunicar com o servidor, tente novamente."
        )
    }

    override fun requestEmails() {
        // Reads the extra again instead of using domainName, but both come from the same extra.
        presenter.loadEmails(intent.extras?.getString("domainName").toString())
    }

    private fun setupSearch() {
        findViewById<MaterialButton>(ViewIds.btn_create_email).apply {
            setOnClickListener { startCreateBoxEmail(it) }
        }

        findViewById<SearchView>(ViewIds.search_view_email).apply {
            // One object implements both the androidx and the platform listener interfaces, and it
            // is registered on the androidx SearchView.
            setOnQueryTextListener(object : SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(queryString: String?): Boolean {
                    return false
                }

                override fun onQueryTextChange(searchQuery: String?): Boolean {
                    // Filters on every keystroke, so the list narrows as the user types.
                    emailAdapter.filter.filter(searchQuery)
                    trackEvent("pesquisar_caixa_email")
                    return false
                }
            })
        }
    }

    private fun setupSearchView() {
        findViewById<SearchView>(ViewIds.search_view_email).queryHint = "Domínios"
        // Expands the field at once, then clearFocus takes its focus away.
        findViewById<SearchView>(ViewIds.search_view_email).onActionViewExpanded()
        findViewById<SearchView>(ViewIds.search_view_email).clearFocus()
    }

    private fun startCreateBoxEmail(v: View) {
        trackEvent("criar_caixa_email")
        startActivity(Intent(this, CreateBoxEmailActivity::class.java).apply {
            putExtra("domainName", domainName)
        })
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        // finish removes this screen, so going back from the create screen skips it.
        finish()
    }
}
