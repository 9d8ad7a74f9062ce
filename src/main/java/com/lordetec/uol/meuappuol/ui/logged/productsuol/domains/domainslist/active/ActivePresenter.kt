/*
 * Keeps only domains with status "A" and tells the attached ActiveView to list them, or to show
 * its empty state when none match. For example, statuses A, F, A produce a two-item list.
 */
package com.lordetec.uol.meuappuol.ui.logged.productsuol.domains.domainslist.active

import com.lordetec.uol.meuappuol.data.remote.model.api.club.site.Domains
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class ActivePresenter : BasePresenter<ActiveView> {
    lateinit var view: ActiveView

    override fun attachView(view: ActiveView) {
        this.view = view
    }

    override fun start() {}

    fun filterActive(model: Domains) {

        val list = model.domains.filter { it.status == "A" }

        if (list.isNotEmpty()) {
            view.showDomains(list)
        } else {
            view.showEmpty()
        }
    }
}
