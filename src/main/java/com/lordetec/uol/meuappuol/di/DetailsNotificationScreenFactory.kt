package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.ui.logged.detailsnotification.NotificationPresenter

/**
 * Needs no container; ignores parameters and returns a fresh presenter per call.
 */
internal object DetailsNotificationScreenFactory :
    Function1<k.a.b.e.a, NotificationPresenter> {

    override fun invoke(parameters: k.a.b.e.a) = NotificationPresenter()
}
