/*
 * Lets the presenter get the user's name without depending on storage.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.highlights.coupondetails

interface UserNameProvider {
    fun getUserName(): String
}
