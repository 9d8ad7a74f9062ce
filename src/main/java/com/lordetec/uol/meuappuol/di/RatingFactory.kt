package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.rating.RatingRepository
import com.lordetec.uol.meuappuol.ui.common.rating.RatingRepositoryImpl
import k.a.b.d.d_2
import k.a.b.e.b

/**
 * Factory class to Rating module linkage
 */
internal class RatingFactory(private val container: k.a.c.a.a) :
    (k.a.b.e.a) -> RatingRepository {

    /**
     * Builds a new RatingRepositoryImpl on each call.
     */
    override fun invoke(injectionParameters: k.a.b.e.a): RatingRepository {
        // If the lookup yields null or a type other than UserDataHttpApi, the cast throws and no
        // repository is returned.
        return RatingRepositoryImpl(
            userDataHttpApi = container.c().b().o(
                d_2(
                    "", UserDataHttpApi::class, null, b.a()
                )
            ) as UserDataHttpApi
        )

    }
}
