/*
 * Declares Retrofit calls that send a contact-form mail with an Authorization header and upload
 * attachments as multipart parts without one.
 */
package com.lordetec.uol.meuappuol.data.remote.remotesetup

import com.google.gson.JsonObject
import com.lordetec.uol.meuappuol.data.contactus.Mail

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ContactUsApi {
    /**
     * The leading slash resolves these paths against the host root, dropping any base URL path.
     */
    @POST("/faleconosco/mail")
    fun sendMail(
        @Header("Authorization") token: String,
        @Body mail: Mail
    ): Observable<Response<JsonObject>>

    @Multipart
    @POST("/faleconosco/upload")
    fun sendFiles(@Part files: List<MultipartBody.Part>): Observable<Response<JsonObject>>
}
