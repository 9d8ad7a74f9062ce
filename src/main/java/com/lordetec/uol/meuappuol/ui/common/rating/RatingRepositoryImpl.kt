/*
 * Implements RatingRepository by passing the token and body straight to UserDataHttpApi, with no
 * mapping, error handling or threading of its own.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

import com.lordetec.uol.meuappuol.data.contactus.RatingBody
import com.lordetec.uol.meuappuol.data.remote.remotesetup.UserDataHttpApi
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

class RatingRepositoryImpl(
    private val userDataHttpApi: UserDataHttpApi
) : RatingRepository {

    override fun saveFeedbackRating(
        apiToken: String,
        body: RatingBody
    ): Observable<Response<ResponseBody>> {
        return userDataHttpApi.saveFeedbackRating(apiToken, body)
    }
}
