/*
 * The callbacks the presenter uses to toggle loading and the domain card.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.home

import com.lordetec.uol.meuappuol.data.remote.model.api.lojavirtuol.Store

interface VirtuolInstructionView {
    fun showProgress()

    fun hideProgress()

    fun showDomain(domain: Store.Domain)

    fun hideDomainCard()
}
