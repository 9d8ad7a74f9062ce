package com.lordetec.uol.meuappuol.ui.clubuol.more

import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import io.reactivex.Observable
import retrofit2.Response

/**
 * Supplies the greeting name and the raw category-menu response; callers check the HTTP status
 * themselves.
 */
interface MoreRepository {
    val userName: String?
    val categoryMenu: Observable<Response<CategoryList>>
}
