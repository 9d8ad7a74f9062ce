/*
 * Loading toggles plus one callback that receives the whole topic list.
 */
package com.lordetec.uol.meuappuol.ui.clubuol.more.aboutclubuol

import com.lordetec.uol.meuappuol.data.local.model.About
import com.lordetec.uol.meuappuol.ui.clubuol.LoadingView

interface AboutClubView : LoadingView {
    fun showAboutList(aboutList: List<About>)
}
