package com.lordetec.uol.meuappuol.ui.clubuol.more

import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import com.lordetec.uol.meuappuol.ui.clubuol.LoadingView

/**
 * Display operations the presenter calls on the more screen; showing and hiding the loading state
 * come from LoadingView.
 */
interface MoreView : LoadingView {
    fun showUserName(userName: String)
    fun showCategories(categoryList: CategoryList)
    fun showContent()
    fun showError()
}
