/*
 * Defines the two menus the presenter can send the notification screen to.
 */
package com.lordetec.uol.meuappuol.ui.logged.detailsnotification

interface NotificationView {
    fun openNotLoggedMenu()
    fun openLoggedMenu()
}
