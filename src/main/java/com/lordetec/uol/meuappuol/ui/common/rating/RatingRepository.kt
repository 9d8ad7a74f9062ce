/*
 * Declares the single call that sends a feedback rating with a bearer token and returns the raw
 * HTTP response as an Observable.
 */
package com.lordetec.uol.meuappuol.ui.common.rating

import com.lordetec.uol.meuappuol.data.contactus.RatingBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface RatingRepository {

    fun saveFeedbackRating(
        apiBearerToken: String,
        newFeedbackRating: RatingBody
    ): Observable<Response<ResponseBody>>
}
