/*
 * Lists the screen callbacks MenuLoggedPresenter makes: loading on and off, notification and
 * number lists, club state, deletion results, and several kinds of error, one of them carrying an
 * HTTP code.
 */
package com.lordetec.uol.meuappuol.ui.logged.menulogged

import com.lordetec.uol.meuappuol.data.contactus.Notification

interface MenuLoggedView {

    fun showErrorCode(code: Int)

    fun showNumbers(namesMap: Map<Int, String>)

    fun showMenuLoading()

    fun showError()

    fun showRequestError()

    fun showNotifications(listNotifications: List<Notification>?)

    fun showDeleteError()

    fun showNotificationDeleted(notificationUrl: String)

    fun hideMenuLoading()

    fun showEmptyNotifications()

    fun onNotificationsDeleted()

    fun showUserHasClub()

}
