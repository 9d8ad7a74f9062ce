/*
 * Shows the tab of frozen domains and offers a way to reactivate them. It registers with the
 * hosting DomainsListActivity and forwards each Domains model to FrozenPresenter. The filtered
 * result is shown through one adapter created in onViewCreated. Tapping the options icon on any
 * row opens a dialog whose single option launches WebViewContainerActivity on the activation page.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.ViewIds
import com.lordetec.uol.meuappuol.analytics.trackEvent
import com.lordetec.uol.meuappuol.analytics.trackScreen
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domain
import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.text.setVisibleOrGone
import com.lordetec.uol.meuappuol.ui.common.webviewcontainer.WebViewContainerActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsListActivity
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsAdapter
import com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.DomainsCallback
import org.koin.android.ext.android.inject

class FrozenFragment : Fragment(),FrozenView,DomainsCallback {

    val presenter: FrozenPresenter by inject()
    /**
     * Assigned at the end of onViewCreated and reused for every update. showDomains reads it, so
     * it must be set before the first filtered result arrives.
     */
    private lateinit var adapter : DomainsAdapter

    /**
     * Every event from this tab carries the same feature tag.
     */
    private fun trackEvent(event: String) {
        requireContext().trackEvent(event, featureTag = "MUDO")
    }

    /**
     * The dialog has no title bar, can be cancelled by the user and takes its content from the
     * item_dialog_domains layout.
     */
    private fun showActivationDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.item_dialog_domains)

        val layOutActivation: RelativeLayout = dialog.findViewById(R.id.itemProdutoGuardaChuva)
        dialog.findViewById<TextView>(R.id.txtTitleDialog).text = "Ativar Domínio"

        // The extras turn zoom off and Nofilters on for the web container, and the dialog is
        // dismissed right after the activity starts.
        layOutActivation.setOnClickListener {
            trackEvent("abrir_painel_ativacao")
            val intent = Intent(requireContext(), WebViewContainerActivity::class.java)
            intent.putExtra("url","https://domains.example/renovacao/iniciar.html")
            intent.putExtra("zoom", false)
            intent.putExtra("Nofilters", true)
            startActivity(intent)
            dialog.dismiss()
        }


        dialog.show()
    }

    override fun showDomains(domains : List<Domain>) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_domains_frozen).also {
            it.layoutManager = layoutManager
            // The same adapter instance is reattached here, with a new layout manager on each
            // call.
            it.adapter = adapter
            it.setVisibleOrGone(true)
        }
        requireView().findViewById<View>(ViewIds.ll_empty_generic_error).setVisibleOrGone()
        adapter.sites = domains
    }

    override fun onDomainUpdated(model: Domains) {
        presenter.filterFrozen(model)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_domains_frozen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DomainsListActivity?)?.addDataListener(this)
        presenter.also {
            it.view = this
            it.start()
        }
        requireActivity().trackScreen("dominios_congelados")
        adapter = DomainsAdapter(requireContext()).also {
            it.setOnSiteClickListener(object : DomainsAdapter.OnSiteClickListener {
                // The row position is ignored, so every frozen row opens the same dialog, and the
                // event is tracked after the dialog is shown.
                override fun onSiteClick(position: Int) {
                    showActivationDialog()
                    trackEvent("abrir_dialog_ativacao")
                }
            })
        }
    }

    override fun showEmpty() {
        requireView().findViewById<View>(ViewIds.recycler_domains_frozen).setVisibleOrGone()
        requireView().findViewById<View>(ViewIds.ll_empty_generic_error).setVisibleOrGone(true)
        requireView().findViewById<TextView>(ViewIds.text_message_empty_generic).text = "Você não tem nenhum\ndomínio congelado."
    }

}
