/*
 * Supplies the about topics, each with its questions, as a mutable list.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import com.lordetec.uol.meuappuol.data.local.model.About

interface AboutDataSource {
    fun getAboutItems(): MutableList<About>
}
