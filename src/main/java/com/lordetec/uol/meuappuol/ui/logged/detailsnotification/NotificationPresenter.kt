/*
 * Holds the notification screen's view and decides where leaving the screen leads: a non-empty
 * bearer token opens the logged menu, and an empty one opens the not-logged menu.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsnotification

import com.lordetec.uol.meuappuol.presentation.base.BasePresenter

class NotificationPresenter : BasePresenter<Any> {

    lateinit var view: NotificationView

    override fun attachView(view: Any) {
        this.view = view as NotificationView
    }

    override fun start() {
    }
    
    fun routeByToken(oauthBearerToken: String) {
        if(oauthBearerToken.isNotEmpty()){
            view.openLoggedMenu()
        }else{
            view.openNotLoggedMenu()
        }
    }
}
