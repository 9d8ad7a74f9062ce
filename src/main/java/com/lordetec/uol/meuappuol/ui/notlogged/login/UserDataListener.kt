/*
 * Receives the three outcomes of the user-data request that LoginInteractor makes.
 */
package com.lordetec.uol.meuappuol.ui.notlogged.login

import com.lordetec.uol.meuappuol.data.contactus.DataUser

interface UserDataListener {

    fun onFailure(t: Throwable)
    fun onSuccess(userData: DataUser?)
    fun onHttpError(code: Int)

}
