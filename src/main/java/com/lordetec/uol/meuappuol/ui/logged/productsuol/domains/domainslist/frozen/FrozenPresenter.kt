/*
 * Keeps only domains with status "F" and passes them to the attached FrozenView, or asks for the
 * empty state when none match. A status other than "A" or "F" therefore appears in neither tab.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.frozen

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class FrozenPresenter : BasePresenter<FrozenView> {
    lateinit var view: FrozenView

    override fun attachView(view: FrozenView) {
        this.view = view
    }

    override fun start() {}

    fun filterFrozen(model: Domains) {

        val list = model.domains.filter { it.status == "F" }

        if(list.isNotEmpty()) {
            view.showDomains(list)
        } else {
            view.showEmpty()
        }
    }

}
