/*
 * Shows the tab of active domains. Once its view exists, it registers with the hosting
 * DomainsListActivity. Each Domains model that arrives through onDomainUpdated goes to
 * ActivePresenter, which filters it and calls back either showDomains or showEmpty. Those two
 * methods switch between the RecyclerView and the empty-message layout.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsAdapter
import org.koin.android.ext.android.inject

class ActiveFragment : Fragment(), ActiveView {


    val presenter: ActivePresenter by inject()


    /**
     * Each call builds a new adapter and layout manager, so the shown list is replaced rather than
     * merged. No click listener is set here, so option taps reach no one.
     */
    override fun showDomains(domains: List<Domain>) {
        val adapter = DomainsAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_domains_active).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.setVisibleOrGone(true)
        }
        requireView().findViewById<View>(ViewIds.ll_empty_generic_error).setVisibleOrGone()
        adapter.sites = domains
    }

    override fun onDomainUpdated(model: Domains) {
        presenter.filterActive(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_domains_active, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DomainsListActivity?)?.addDataListener(this)
        // The view is assigned directly and must be set before any update reaches filterActive,
        // which calls back through it.
        presenter.also {
            it.view = this
            it.start()
        }
        requireActivity().trackScreen("dominios_ativos")

    }

    /**
     * The shared empty layout gets this tab's message each time it is shown.
     */
    override fun showEmpty() {
        requireView().findViewById<View>(ViewIds.recycler_domains_active).setVisibleOrGone()
        requireView().findViewById<View>(ViewIds.ll_empty_generic_error).setVisibleOrGone(true)
        requireView().findViewById<TextView>(ViewIds.text_message_empty_generic).text = "Você ainda não tem nenhum\ndomínio ativo."
    }
}
