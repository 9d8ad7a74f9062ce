package com.lordetec.uol.meuappuol.ui.clubuol.more

import com.lordetec.uol.meuappuol.club.campaign.CategoryList
import g.a.j_2
import retrofit2.Response

interface MoreRepository {
    val userName: String?
    val categoryMenu: j_2<Response<CategoryList>>
}
