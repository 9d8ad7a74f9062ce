/*
 * Stateless singleton that returns a new notification presenter on each call; the presenter takes
 * no dependencies, so no scope is held.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.NotificationPresenter
import org.koin.core.parameter.DefinitionParameters

internal object DetailsNotificationScreenFactory :
    Function1<DefinitionParameters, NotificationPresenter> {

    override fun invoke(parameters: DefinitionParameters) = NotificationPresenter()
}
