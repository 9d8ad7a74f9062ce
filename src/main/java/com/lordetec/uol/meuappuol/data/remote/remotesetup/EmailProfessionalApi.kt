/*
 * Declares Retrofit calls, each with an Authorization header, to list the user's professional
 * mailboxes and to create one.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.lordetec.uol.meuappuol.data.contactus.ServerToken
import com.lordetec.uol.meuappuol.email.settings.EmailCreate
import com.lordetec.uol.meuappuol.email.settings.EmailProfessional

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EmailProfessionalApi {

    @POST("email-profissional")
    fun requestGetAllEmail(
        @Header("Authorization") token: String,
        @Body serverToken: ServerToken
    ): Observable<Response<EmailProfessional>>

    /**
     * Returns the raw ResponseBody, so no converter parses the reply and it is passed on unparsed.
     */
    @POST("email-profissional/criar")
    fun requestCreateBoxEmail(
        @Header("Authorization") token: String,
        @Body emailCreate: EmailCreate
    ): Observable<Response<ResponseBody>>
}
