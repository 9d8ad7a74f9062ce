/*
 * Supplies a RatingRepository to Koin. Invoking the factory creates the implementation around the
 * user data HTTP API resolved from the scope.
 */
package com.lordetec.uol.meuappuol.di

import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import com.lordetec.uol.meuappuol.ui.common.rating.RatingRepository
import com.lordetec.uol.meuappuol.ui.common.rating.RatingRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Factory class to Rating module linkage
 */
internal class RatingFactory(private val container: Scope) :
    (DefinitionParameters) -> RatingRepository {

    override fun invoke(injectionParameters: DefinitionParameters): RatingRepository {
        // Only one dependency is resolved, and a missing UserDataHttpApi definition makes Koin
        // fail at this call.
        return RatingRepositoryImpl(
            userDataHttpApi = container.get<UserDataHttpApi>()
        )

    }
}
